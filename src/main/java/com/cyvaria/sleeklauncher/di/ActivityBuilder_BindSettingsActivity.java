/*
 * Registers injection for SettingsActivity: its subcomponent injects that activity, and through
 * @IntoMap with @ActivityKey its builder is bound as the factory for SettingsActivity.class.
 */
package com.cyvaria.sleeklauncher.di;

import android.app.Activity;

import com.cyvaria.sleeklauncher.settings.SettingsActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityBuilder_BindSettingsActivity.SettingsActivitySubcomponent.class)
public abstract class ActivityBuilder_BindSettingsActivity {
  private ActivityBuilder_BindSettingsActivity() {}

  @Binds
  @IntoMap
  @ActivityKey(SettingsActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(SettingsActivitySubcomponent.Builder builder);

  /**
   * Extending AndroidInjector gives this subcomponent its inject(SettingsActivity) method, and its
   * Builder needs only the activity seeded before build.
   */
  @Subcomponent
  public interface SettingsActivitySubcomponent extends AndroidInjector<SettingsActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<SettingsActivity> {}
  }
}
