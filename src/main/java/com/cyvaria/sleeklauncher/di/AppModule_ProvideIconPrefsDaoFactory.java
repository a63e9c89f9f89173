/*
 * Supplies IconPrefsDao: each get() asks the database provider for an AppDatabase and hands it to
 * the module's provideIconPrefsDao. The component wraps both this factory and the database
 * provider in DoubleCheck, so each object is built once.
 */
package com.cyvaria.sleeklauncher.di;

import com.cyvaria.sleeklauncher.data.room.AppDatabase;
import com.cyvaria.sleeklauncher.data.room.IconPrefsDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideIconPrefsDaoFactory implements Factory<IconPrefsDao> {
  private final AppModule module;

  private final Provider<AppDatabase> databaseProvider;

  public AppModule_ProvideIconPrefsDaoFactory(AppModule module,
      Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public IconPrefsDao get() {
    return Preconditions.checkNotNull(
        module.provideIconPrefsDao(databaseProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * The component calls this with its module and its cached database provider.
   */
  public static Factory<IconPrefsDao> create(AppModule module,
      Provider<AppDatabase> databaseProvider) {
    return new AppModule_ProvideIconPrefsDaoFactory(module, databaseProvider);
  }
}
