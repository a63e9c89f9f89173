/*
 * Maps IconPrefs objects to rows of the IconPrefs table and back. The constructor prepares four
 * statement holders on the shared database; insert, delete and update each wrap one holder call in
 * a transaction, resetIconPrefs borrows a reusable DELETE statement, and the two queries rebuild
 * objects through the two-argument constructor plus setters. Each method ends its transaction or
 * frees its cursor and statement in a finally block, so an exception rolls back the write and
 * still returns borrowed statements.
 */
package com.cyvaria.sleeklauncher.data.room;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.cyvaria.sleeklauncher.data.model.IconPrefs;

import java.util.ArrayList;
import java.util.List;

public class IconPrefsDao_Impl implements IconPrefsDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfIconPrefs;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfIconPrefs;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfIconPrefs;

  private final SharedSQLiteStatement __preparedStmtOfResetIconPrefs;

  public IconPrefsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfIconPrefs = new EntityInsertionAdapter<IconPrefs>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so AUTOINCREMENT assigns the next id; a nonzero
        // id such as 5 is kept, and OR REPLACE overwrites an existing row 5 instead of failing.
        return "INSERT OR REPLACE INTO `IconPrefs`(`id`,`isHidden`,`label`,`iconName`,`appName`,`activity`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, IconPrefs value) {
        stmt.bindLong(1, value.getId());
        // The boolean is stored as 1 or 0 in the INTEGER column.
        stmt.bindLong(2, value.isHidden() ? 1 : 0);
        // A null text field is bound as SQL NULL rather than as an empty string; the same rule
        // applies to positions 3 to 6 here and in the update.
        if (value.getLabel() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLabel());
        }
        if (value.getIconName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getIconName());
        }
        if (value.getAppName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAppName());
        }
        if (value.getActivity() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getActivity());
        }
      }
    };
    this.__deletionAdapterOfIconPrefs = new EntityDeletionOrUpdateAdapter<IconPrefs>(__db) {
      @Override
      public String createQuery() {
        // Only the id identifies the row, so every other field of the passed object is ignored.
        return "DELETE FROM `IconPrefs` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, IconPrefs value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfIconPrefs = new EntityDeletionOrUpdateAdapter<IconPrefs>(__db) {
      @Override
      public String createQuery() {
        // The id is bound twice, as new value and as WHERE key, so the row keeps its id; OR
        // REPLACE resolves a uniqueness conflict by dropping the clashing row instead of aborting.
        return "UPDATE OR REPLACE `IconPrefs` SET `id` = ?,`isHidden` = ?,`label` = ?,`iconName` = ?,`appName` = ?,`activity` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, IconPrefs value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.isHidden() ? 1 : 0);
        if (value.getLabel() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLabel());
        }
        if (value.getIconName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getIconName());
        }
        if (value.getAppName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAppName());
        }
        if (value.getActivity() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getActivity());
        }
        stmt.bindLong(7, value.getId());
      }
    };
    this.__preparedStmtOfResetIconPrefs = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // SQLite matches table names without regard to case, so iconPrefs names the IconPrefs
        // table.
        return "DELETE FROM iconPrefs";
      }
    };
  }

  @Override
  public void addIconPrefs(IconPrefs iconPrefs) {
    // If the insert throws, setTransactionSuccessful is skipped and endTransaction in finally
    // rolls the write back; delete and update follow the same pattern.
    __db.beginTransaction();
    try {
      __insertionAdapterOfIconPrefs.insert(iconPrefs);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteIconPrefs(IconPrefs iconPrefs) {
    __db.beginTransaction();
    try {
      // handle runs the DELETE for this object's id; an id with no row deletes nothing and raises
      // no error.
      __deletionAdapterOfIconPrefs.handle(iconPrefs);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateIconPrefs(IconPrefs iconPrefs) {
    __db.beginTransaction();
    try {
      __updateAdapterOfIconPrefs.handle(iconPrefs);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void resetIconPrefs() {
    // The shared statement is acquired before the transaction and released in finally, so the next
    // caller can reuse the compiled DELETE.
    final SupportSQLiteStatement _stmt = __preparedStmtOfResetIconPrefs.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfResetIconPrefs.release(_stmt);
    }
  }

  @Override
  public List<IconPrefs> getAllIconPrefs() {
    final String _sql = "SELECT * FROM iconPrefs";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up once by name before the loop; a missing column throws
      // rather than reading the wrong field.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfHidden = _cursor.getColumnIndexOrThrow("isHidden");
      final int _cursorIndexOfLabel = _cursor.getColumnIndexOrThrow("label");
      final int _cursorIndexOfIconName = _cursor.getColumnIndexOrThrow("iconName");
      final int _cursorIndexOfAppName = _cursor.getColumnIndexOrThrow("appName");
      final int _cursorIndexOfActivity = _cursor.getColumnIndexOrThrow("activity");
      // The list is sized to the row count, so an empty table yields an empty list, never null.
      final List<IconPrefs> _result = new ArrayList<IconPrefs>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        // appName and activity go to the constructor and the rest through setters; isHidden
        // becomes true for any nonzero integer, so a stored 1 gives true and 0 gives false.
        final IconPrefs _item = new IconPrefs(_cursor.getString(_cursorIndexOfAppName),
            _cursor.getString(_cursorIndexOfActivity));
        _item.setId(_cursor.getLong(_cursorIndexOfId));
        _item.setHidden(_cursor.getInt(_cursorIndexOfHidden) != 0);
        _item.setLabel(_cursor.getString(_cursorIndexOfLabel));
        _item.setIconName(_cursor.getString(_cursorIndexOfIconName));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public IconPrefs getIconPrefs(String activity) {
    final String _sql = "SELECT * FROM iconPrefs WHERE activity = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // A null activity binds SQL NULL, and since activity = NULL is never true in SQL, that lookup
    // matches no row and returns null.
    if (activity == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, activity);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfHidden = _cursor.getColumnIndexOrThrow("isHidden");
      final int _cursorIndexOfLabel = _cursor.getColumnIndexOrThrow("label");
      final int _cursorIndexOfIconName = _cursor.getColumnIndexOrThrow("iconName");
      final int _cursorIndexOfAppName = _cursor.getColumnIndexOrThrow("appName");
      final int _cursorIndexOfActivity = _cursor.getColumnIndexOrThrow("activity");
      final IconPrefs _result;
      // Only the first matching row is read; if several rows share one activity the others are
      // ignored, and with no match the result is null.
      if(_cursor.moveToFirst()) {
        _result = new IconPrefs(_cursor.getString(_cursorIndexOfAppName),
            _cursor.getString(_cursorIndexOfActivity));
        _result.setId(_cursor.getLong(_cursorIndexOfId));
        _result.setHidden(_cursor.getInt(_cursorIndexOfHidden) != 0);
        _result.setLabel(_cursor.getString(_cursorIndexOfLabel));
        _result.setIconName(_cursor.getString(_cursorIndexOfIconName));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
