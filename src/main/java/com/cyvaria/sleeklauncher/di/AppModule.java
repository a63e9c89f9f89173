/*
 * Supplies the app-wide singletons, each made once per AppComponent. The Application doubles as
 * the Context, and the Room database, its DAO, the default SharedPreferences and the
 * IconPackManager are all built from that Context.
 */
package com.cyvaria.sleeklauncher.di;

import android.app.Application;
import android.arch.persistence.room.Room;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.cyvaria.sleeklauncher.data.room.AppDatabase;
import com.cyvaria.sleeklauncher.data.room.IconPrefsDao;
import com.cyvaria.sleeklauncher.iconutils.IconPackManager;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class AppModule {
  /**
   * File name of the Room database under the app's databases directory; changing it would open a
   * new, empty table.
   */
  static final String DATABASE_NAME = "sleek-launcher.db";

  @Provides
  @Singleton
  Context provideContext(Application application) {
    return application;
  }

  @Provides
  @Singleton
  AppDatabase provideAppDatabase(Context context) {
    // The launcher reads its few rows while it draws the grid.
    return Room.databaseBuilder(context, AppDatabase.class, DATABASE_NAME)
        .allowMainThreadQueries()
        .build();
  }

  @Provides
  @Singleton
  IconPrefsDao provideIconPrefsDao(AppDatabase database) {
    return database.iconPrefsDao();
  }

  // The default store, the one that PrefsFragment's preferences write.
  @Provides
  @Singleton
  SharedPreferences provideSharedPreference(Context context) {
    return PreferenceManager.getDefaultSharedPreferences(context);
  }

  @Provides
  @Singleton
  IconPackManager provideIconPackManager(Context context) {
    return new IconPackManager(context);
  }
}
