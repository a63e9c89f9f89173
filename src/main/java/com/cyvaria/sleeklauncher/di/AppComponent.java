/*
 * Defines the root singleton graph. The builder takes the Application instance, and AppModule
 * turns it into the Context, database, DAO, preferences and icon pack manager. Each
 * ActivityBuilder module adds one injectable activity or fragment on top.
 */
package com.cyvaria.sleeklauncher.di;

import android.app.Application;

import com.cyvaria.sleeklauncher.App;

import dagger.BindsInstance;
import dagger.Component;
import dagger.android.AndroidInjectionModule;

import javax.inject.Singleton;

@Singleton
@Component(modules = {
    AndroidInjectionModule.class,
    AppModule.class,
    ActivityBuilder_BindMainActivity.class,
    ActivityBuilder_BindSettingsActivity.class,
    ActivityBuilder_BindBackgroundSettingsActivity.class,
    ActivityBuilder_BindIconsActivity.class,
    ActivityBuilder_BindPrefsFragment.class})
public interface AppComponent {
  @Component.Builder
  interface Builder {
    @BindsInstance
    Builder application(Application application);

    AppComponent build();
  }

  void inject(App app);
}
