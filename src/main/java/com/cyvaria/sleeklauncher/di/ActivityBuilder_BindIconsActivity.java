/*
 * Registers injection for IconsActivity: a subcomponent able to inject that activity, whose
 * builder is bound into the activity-class-keyed map of injector factories.
 */
package com.cyvaria.sleeklauncher.di;

import android.app.Activity;

import com.cyvaria.sleeklauncher.iconutils.IconsActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityBuilder_BindIconsActivity.IconsActivitySubcomponent.class)
public abstract class ActivityBuilder_BindIconsActivity {
  private ActivityBuilder_BindIconsActivity() {}

  @Binds
  @IntoMap
  @ActivityKey(IconsActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(IconsActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface IconsActivitySubcomponent extends AndroidInjector<IconsActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<IconsActivity> {}
  }
}
