/*
 * Room database with the single IconPrefs table at schema version 1. AppModule builds the one
 * instance and hands out its DAO.
 */
package com.cyvaria.sleeklauncher.data.room;

import android.arch.persistence.room.Database;
import android.arch.persistence.room.RoomDatabase;

import com.cyvaria.sleeklauncher.data.model.IconPrefs;

// Room.databaseBuilder finds AppDatabase_Impl beside it by name.
@Database(entities = {IconPrefs.class}, version = 1)
public abstract class AppDatabase extends RoomDatabase {
  public abstract IconPrefsDao iconPrefsDao();
}
