/*
 * Sets the sharedPref field of a BackgroundSettingsActivity from a SharedPreferences provider that
 * is kept from construction and reused on every injection.
 */
package com.cyvaria.sleeklauncher.settings;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BackgroundSettingsActivity_MembersInjector implements MembersInjector<BackgroundSettingsActivity> {
  private final Provider<SharedPreferences> sharedPrefProvider;

  public BackgroundSettingsActivity_MembersInjector(
      Provider<SharedPreferences> sharedPrefProvider) {
    this.sharedPrefProvider = sharedPrefProvider;
  }

  public static MembersInjector<BackgroundSettingsActivity> create(
      Provider<SharedPreferences> sharedPrefProvider) {
    return new BackgroundSettingsActivity_MembersInjector(sharedPrefProvider);
  }

  @Override
  public void injectMembers(BackgroundSettingsActivity instance) {
    // No provider call happens when the instance is null.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The value is fetched at injection time, not at construction, so the provider is not asked
    // until the activity is injected.
    instance.sharedPref = sharedPrefProvider.get();
  }
}
