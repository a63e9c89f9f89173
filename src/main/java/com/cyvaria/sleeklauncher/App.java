/*
 * Serves as the process-wide Application: at creation it builds the root DI graph and lets that
 * graph fill its two dispatching injectors. Activities and fragments later reach those injectors
 * through activityInjector and fragmentInjector when they call AndroidInjection.inject.
 */
package com.cyvaria.sleeklauncher;

import android.app.Activity;
import android.app.Application;
import android.app.Fragment;

import com.cyvaria.sleeklauncher.di.DaggerAppComponent;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasActivityInjector;
import dagger.android.HasFragmentInjector;

import javax.inject.Inject;

/**
 * Builds the Dagger graph at start; AndroidInjection reaches the activities' and PrefsFragment's
 * subcomponents through the two injectors held here.
 */
public class App extends Application implements HasActivityInjector, HasFragmentInjector {
  @Inject
  DispatchingAndroidInjector<Activity> activityDispatchingAndroidInjector;

  @Inject
  DispatchingAndroidInjector<Fragment> fragmentDispatchingAndroidInjector;

  @Override
  public void onCreate() {
    super.onCreate();
    // This must finish before any activity's onCreate asks for injection. Until inject(this)
    // returns, both injector fields are null, and activityInjector would hand back null.
    DaggerAppComponent.builder().application(this).build().inject(this);
  }

  @Override
  public AndroidInjector<Activity> activityInjector() {
    return activityDispatchingAndroidInjector;
  }

  @Override
  public AndroidInjector<Fragment> fragmentInjector() {
    return fragmentDispatchingAndroidInjector;
  }
}
