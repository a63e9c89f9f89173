/*
 * Registers MainActivity with the activity injector by binding its subcomponent builder into the
 * map under MainActivity.class. When MainActivity calls AndroidInjection.inject(this), the
 * injector finds that builder, builds the subcomponent and fills the activity's @Inject fields
 * from the graph's singletons.
 */
package com.cyvaria.sleeklauncher.di;

import android.app.Activity;

import com.cyvaria.sleeklauncher.home.MainActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityBuilder_BindMainActivity.MainActivitySubcomponent.class)
public abstract class ActivityBuilder_BindMainActivity {
  private ActivityBuilder_BindMainActivity() {}

  @Binds
  @IntoMap
  @ActivityKey(MainActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(MainActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface MainActivitySubcomponent extends AndroidInjector<MainActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<MainActivity> {}
  }
}
