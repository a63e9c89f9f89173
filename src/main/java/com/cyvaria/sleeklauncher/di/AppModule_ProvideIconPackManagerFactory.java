/*
 * Supplies IconPackManager on demand: get() pulls a Context from its provider and passes it to the
 * module's provideIconPackManager. It caches nothing itself; the component in this document wraps
 * it in DoubleCheck, so one instance is reused.
 */
package com.cyvaria.sleeklauncher.di;

import android.content.Context;

import com.cyvaria.sleeklauncher.iconutils.IconPackManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideIconPackManagerFactory implements Factory<IconPackManager> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvideIconPackManagerFactory(AppModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public IconPackManager get() {
    // A null result throws NullPointerException with this message instead of being injected.
    return Preconditions.checkNotNull(
        module.provideIconPackManager(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IconPackManager> create(AppModule module,
      Provider<Context> contextProvider) {
    return new AppModule_ProvideIconPackManagerFactory(module, contextProvider);
  }
}
