/*
 * Room DAO for the IconPrefs table. Insert, update and delete match rows by primary key, and the
 * queries read either every row or the row for one activity class name.
 */
package com.cyvaria.sleeklauncher.data.room;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Delete;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;
import android.arch.persistence.room.Update;

import com.cyvaria.sleeklauncher.data.model.IconPrefs;

import java.util.List;

@Dao
public interface IconPrefsDao {
  @Insert(onConflict = OnConflictStrategy.REPLACE)
  void addIconPrefs(IconPrefs iconPrefs);

  @Delete
  void deleteIconPrefs(IconPrefs iconPrefs);

  @Update(onConflict = OnConflictStrategy.REPLACE)
  void updateIconPrefs(IconPrefs iconPrefs);

  @Query("DELETE FROM iconPrefs")
  void resetIconPrefs();

  @Query("SELECT * FROM iconPrefs")
  List<IconPrefs> getAllIconPrefs();

  /**
   * Returns null when no row has that class name, and MainActivity.prefsFor relies on this to
   * build a new row.
   */
  @Query("SELECT * FROM iconPrefs WHERE activity = :activity")
  IconPrefs getIconPrefs(String activity);
}
