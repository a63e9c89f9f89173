/*
 * Opens a Room database with one table, IconPrefs: the open helper creates the table on first
 * open, checks its layout after migrations and forwards create and open events to any registered
 * callbacks. The same object supplies the invalidation tracker, a lazily built DAO and
 * clearAllTables, which must run off the main thread.
 */
package com.cyvaria.sleeklauncher.data.room;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.room.DatabaseConfiguration;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomOpenHelper;
import android.arch.persistence.room.util.TableInfo;

import java.util.HashMap;
import java.util.HashSet;

public class AppDatabase_Impl extends AppDatabase {
  private volatile IconPrefsDao _iconPrefsDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Schema version is 1; the two strings after the delegate go to RoomOpenHelper as given, the
    // first equal to the one stored in room_master_table below.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `IconPrefs` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `isHidden` INTEGER NOT NULL, `label` TEXT NOT NULL, `iconName` TEXT NOT NULL, `appName` TEXT NOT NULL, `activity` TEXT NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row 42 holds that identity string, letting a later open compare the stored schema with
        // the one this code expects.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"c76c8bccb84469342d12a3b7cb607fef\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `IconPrefs`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is recorded before the tracker set-up and the callbacks run, so code they
        // reach finds it already set.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // Expected layout: six NOT NULL columns, id at primary-key position 1 and the rest 0, no
        // foreign keys and no indices; any difference from the table read back from disk throws,
        // printing both layouts.
        final HashMap<String, TableInfo.Column> _columnsIconPrefs = new HashMap<String, TableInfo.Column>(6);
        _columnsIconPrefs.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsIconPrefs.put("isHidden", new TableInfo.Column("isHidden", "INTEGER", true, 0));
        _columnsIconPrefs.put("label", new TableInfo.Column("label", "TEXT", true, 0));
        _columnsIconPrefs.put("iconName", new TableInfo.Column("iconName", "TEXT", true, 0));
        _columnsIconPrefs.put("appName", new TableInfo.Column("appName", "TEXT", true, 0));
        _columnsIconPrefs.put("activity", new TableInfo.Column("activity", "TEXT", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysIconPrefs = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesIconPrefs = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoIconPrefs = new TableInfo("IconPrefs", _columnsIconPrefs, _foreignKeysIconPrefs, _indicesIconPrefs);
        final TableInfo _existingIconPrefs = TableInfo.read(_db, "IconPrefs");
        if (! _infoIconPrefs.equals(_existingIconPrefs)) {
          throw new IllegalStateException("Migration didn't properly handle IconPrefs(com.cyvaria.sleeklauncher.data.model.IconPrefs).\n"
                  + " Expected:\n" + _infoIconPrefs + "\n"
                  + " Found:\n" + _existingIconPrefs);
        }
      }
    }, "c76c8bccb84469342d12a3b7cb607fef", "9713f640998a80d47d6a1edb2c798cf3");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    return new InvalidationTracker(this, "IconPrefs");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread because the delete, checkpoint and VACUUM below block on disk
    // work.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `IconPrefs`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint copies pending pages into the main file;
      // VACUUM then shrinks the file, but only when no enclosing transaction is open, since SQLite
      // refuses VACUUM inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public IconPrefsDao iconPrefsDao() {
    // Double-checked locking: the volatile field lets the unlocked read see a fully built DAO, and
    // the recheck under the lock means only one is ever built, so all callers share it.
    if (_iconPrefsDao != null) {
      return _iconPrefsDao;
    } else {
      synchronized(this) {
        if(_iconPrefsDao == null) {
          _iconPrefsDao = new IconPrefsDao_Impl(this);
        }
        return _iconPrefsDao;
      }
    }
  }
}
