/*
 * Fills three fields of a MainActivity with values from Dagger providers: the icon preference DAO,
 * the shared preferences and the icon pack manager. The constructor, or the static create factory
 * that just calls it, keeps the three providers. Each injectMembers call then asks every provider
 * for a value and assigns the three fields in a fixed order.
 */
package com.cyvaria.sleeklauncher.home;

import android.content.SharedPreferences;

import com.cyvaria.sleeklauncher.data.room.IconPrefsDao;
import com.cyvaria.sleeklauncher.iconutils.IconPackManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<IconPrefsDao> iconPrefsDaoProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<IconPackManager> iconPackManagerProvider;

  public MainActivity_MembersInjector(Provider<IconPrefsDao> iconPrefsDaoProvider,
      Provider<SharedPreferences> preferencesProvider,
      Provider<IconPackManager> iconPackManagerProvider) {
    this.iconPrefsDaoProvider = iconPrefsDaoProvider;
    this.preferencesProvider = preferencesProvider;
    this.iconPackManagerProvider = iconPackManagerProvider;
  }

  public static MembersInjector<MainActivity> create(Provider<IconPrefsDao> iconPrefsDaoProvider,
      Provider<SharedPreferences> preferencesProvider,
      Provider<IconPackManager> iconPackManagerProvider) {
    return new MainActivity_MembersInjector(iconPrefsDaoProvider, preferencesProvider, iconPackManagerProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // A null instance fails fast with NullPointerException, before any provider is asked for a
    // value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Provider.get runs again on every injection, so injecting the same activity twice reassigns
    // all three fields.
    instance.iconPrefsDao = iconPrefsDaoProvider.get();
    instance.preferences = preferencesProvider.get();
    instance.iconPackManager = iconPackManagerProvider.get();
  }
}
