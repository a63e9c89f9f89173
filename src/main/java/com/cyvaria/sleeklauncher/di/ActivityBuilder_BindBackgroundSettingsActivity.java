/*
 * Registers how BackgroundSettingsActivity gets injected: the nested subcomponent supplies inject
 * for that activity, and its builder is offered as an injector factory in a map keyed by activity
 * class.
 */
package com.cyvaria.sleeklauncher.di;

import android.app.Activity;

import com.cyvaria.sleeklauncher.settings.BackgroundSettingsActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityBuilder_BindBackgroundSettingsActivity.BackgroundSettingsActivitySubcomponent.class)
public abstract class ActivityBuilder_BindBackgroundSettingsActivity {
  private ActivityBuilder_BindBackgroundSettingsActivity() {}

  /**
   * The Builder extends AndroidInjector.Builder, which is itself an AndroidInjector.Factory, so
   * the builder can stand as the factory for this key.
   */
  @Binds
  @IntoMap
  @ActivityKey(BackgroundSettingsActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(BackgroundSettingsActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface BackgroundSettingsActivitySubcomponent extends AndroidInjector<BackgroundSettingsActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<BackgroundSettingsActivity> {}
  }
}
