/*
 * Registers injection for SettingsActivity.PrefsFragment: a subcomponent that injects that
 * fragment, with its builder contributed as a factory to the map keyed by framework Fragment class
 * instead of Activity class.
 */
package com.cyvaria.sleeklauncher.di;

import android.app.Fragment;

import com.cyvaria.sleeklauncher.settings.SettingsActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.FragmentKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityBuilder_BindPrefsFragment.PrefsFragmentSubcomponent.class)
public abstract class ActivityBuilder_BindPrefsFragment {
  private ActivityBuilder_BindPrefsFragment() {}

  @Binds
  @IntoMap
  @FragmentKey(SettingsActivity.PrefsFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(PrefsFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface PrefsFragmentSubcomponent extends AndroidInjector<SettingsActivity.PrefsFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<SettingsActivity.PrefsFragment> {}
  }
}
