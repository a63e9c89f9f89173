/*
 * Fills the two dispatching-injector fields of an App instance from providers held since
 * construction, so Dagger can hand activities and fragments their own injectors; create and the
 * constructor only store the providers, and nothing is fetched until injectMembers runs.
 */
package com.cyvaria.sleeklauncher;

import android.app.Activity;
import android.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class App_MembersInjector implements MembersInjector<App> {
  private final Provider<DispatchingAndroidInjector<Activity>>
      activityDispatchingAndroidInjectorProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>>
      fragmentDispatchingAndroidInjectorProvider;

  public App_MembersInjector(
      Provider<DispatchingAndroidInjector<Activity>> activityDispatchingAndroidInjectorProvider,
      Provider<DispatchingAndroidInjector<Fragment>> fragmentDispatchingAndroidInjectorProvider) {
    this.activityDispatchingAndroidInjectorProvider = activityDispatchingAndroidInjectorProvider;
    this.fragmentDispatchingAndroidInjectorProvider = fragmentDispatchingAndroidInjectorProvider;
  }

  public static MembersInjector<App> create(
      Provider<DispatchingAndroidInjector<Activity>> activityDispatchingAndroidInjectorProvider,
      Provider<DispatchingAndroidInjector<Fragment>> fragmentDispatchingAndroidInjectorProvider) {
    return new App_MembersInjector(
        activityDispatchingAndroidInjectorProvider, fragmentDispatchingAndroidInjectorProvider);
  }

  @Override
  public void injectMembers(App instance) {
    // A null instance fails at once with a clear message instead of failing at the first field
    // write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the providers again, so whether repeated injections share one injector
    // depends on how those providers are scoped.
    instance.activityDispatchingAndroidInjector = activityDispatchingAndroidInjectorProvider.get();
    instance.fragmentDispatchingAndroidInjector = fragmentDispatchingAndroidInjectorProvider.get();
  }
}
