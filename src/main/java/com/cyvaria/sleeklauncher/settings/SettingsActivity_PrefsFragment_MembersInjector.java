/*
 * Sets the iconPrefsDao field of a SettingsActivity.PrefsFragment from a stored provider. The
 * static create method and the constructor give the same injector.
 */
package com.cyvaria.sleeklauncher.settings;

import com.cyvaria.sleeklauncher.data.room.IconPrefsDao;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsActivity_PrefsFragment_MembersInjector implements MembersInjector<SettingsActivity.PrefsFragment> {
  private final Provider<IconPrefsDao> iconPrefsDaoProvider;

  public SettingsActivity_PrefsFragment_MembersInjector(
      Provider<IconPrefsDao> iconPrefsDaoProvider) {
    this.iconPrefsDaoProvider = iconPrefsDaoProvider;
  }

  public static MembersInjector<SettingsActivity.PrefsFragment> create(
      Provider<IconPrefsDao> iconPrefsDaoProvider) {
    return new SettingsActivity_PrefsFragment_MembersInjector(iconPrefsDaoProvider);
  }

  @Override
  public void injectMembers(SettingsActivity.PrefsFragment instance) {
    // Rejecting null here means no DAO is requested for a fragment that cannot receive it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the provider again and overwrites any DAO set by an earlier injection.
    instance.iconPrefsDao = iconPrefsDaoProvider.get();
  }
}
