/*
 * Wires the application's dependency graph. The nested Builder needs an Application and creates an
 * AppModule; the constructor then runs initialize, which assigns each provider field in dependency
 * order. inject(App) gives App two dispatching injectors, one for activities and one for
 * fragments. These look up per-class factories that make a fresh subcomponent per injected object.
 * Each subcomponent injects its target from the parent's shared, double-checked providers for the
 * DAO, SharedPreferences and IconPackManager.
 */
package com.cyvaria.sleeklauncher.di;

import android.app.Activity;
import android.app.Application;
import android.app.Fragment;
import android.content.Context;
import android.content.SharedPreferences;

import com.cyvaria.sleeklauncher.App;
import com.cyvaria.sleeklauncher.App_MembersInjector;
import com.cyvaria.sleeklauncher.data.room.AppDatabase;
import com.cyvaria.sleeklauncher.data.room.IconPrefsDao;
import com.cyvaria.sleeklauncher.home.MainActivity;
import com.cyvaria.sleeklauncher.home.MainActivity_MembersInjector;
import com.cyvaria.sleeklauncher.iconutils.IconPackManager;
import com.cyvaria.sleeklauncher.iconutils.IconsActivity;
import com.cyvaria.sleeklauncher.settings.BackgroundSettingsActivity;
import com.cyvaria.sleeklauncher.settings.BackgroundSettingsActivity_MembersInjector;
import com.cyvaria.sleeklauncher.settings.SettingsActivity;
import com.cyvaria.sleeklauncher.settings.SettingsActivity_PrefsFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.InstanceFactory;
import dagger.internal.MapProviderFactory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

public final class DaggerAppComponent implements AppComponent {
  /**
   * Fills App's fields with the two dispatching injector providers built in initialize.
   */
  private MembersInjector<App> appMembersInjector;

  /**
   * Each get() returns a new MainActivitySubcomponentBuilder, so a seeded activity is never shared
   * between injections.
   */
  private Provider<ActivityBuilder_BindMainActivity.MainActivitySubcomponent.Builder> mainActivitySubcomponentBuilderProvider;

  /**
   * This holds the same object as the builder provider above, under a raw cast: a subcomponent
   * builder is an AndroidInjector.Factory, so the map can call create(activity) on it.
   */
  private Provider<AndroidInjector.Factory<? extends Activity>> mainActivityInjectorFactoryProvider;

  private Provider<ActivityBuilder_BindSettingsActivity.SettingsActivitySubcomponent.Builder> settingsActivitySubcomponentBuilderProvider;

  private Provider<AndroidInjector.Factory<? extends Activity>> settingsActivityInjectorFactoryProvider;

  private Provider<ActivityBuilder_BindBackgroundSettingsActivity.BackgroundSettingsActivitySubcomponent.Builder> backgroundSettingsActivitySubcomponentBuilderProvider;

  private Provider<AndroidInjector.Factory<? extends Activity>> backgroundSettingsActivityInjectorFactoryProvider;

  private Provider<ActivityBuilder_BindIconsActivity.IconsActivitySubcomponent.Builder> iconsActivitySubcomponentBuilderProvider;

  private Provider<AndroidInjector.Factory<? extends Activity>> iconsActivityInjectorFactoryProvider;

  /**
   * Maps each of the four activity classes to its factory provider; injecting an activity class
   * that is not a key here fails.
   */
  private Provider<Map<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>>> activityInjectorFactoryMapProvider;

  /**
   * Looks up a factory in the activity map by the runtime class of the activity it is given.
   */
  private Provider<DispatchingAndroidInjector<Activity>> dispatchingActivityInjectorProvider;

  private Provider<ActivityBuilder_BindPrefsFragment.PrefsFragmentSubcomponent.Builder> prefsFragmentSubcomponentBuilderProvider;

  private Provider<AndroidInjector.Factory<? extends Fragment>> prefsFragmentInjectorFactoryProvider;

  /**
   * Has only one entry, for SettingsActivity.PrefsFragment; other fragment classes have no
   * factory.
   */
  private Provider<Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>> fragmentInjectorFactoryMapProvider;

  private Provider<DispatchingAndroidInjector<Fragment>> dispatchingFragmentInjectorProvider;

  /**
   * Wraps the Application passed to the Builder; every get() returns that same instance.
   */
  private Provider<Application> applicationProvider;

  /**
   * This provider and the four below are DoubleCheck wrappers, so each builds its object on the
   * first get() and returns that object afterwards, to every subcomponent.
   */
  private Provider<Context> provideContextProvider;

  private Provider<AppDatabase> provideAppDatabaseProvider;

  private Provider<IconPrefsDao> provideIconPrefsDaoProvider;

  private Provider<SharedPreferences> provideSharedPreferenceProvider;

  private Provider<IconPackManager> provideIconPackManagerProvider;

  /**
   * Reached only through Builder.build(), after it has ensured that application is set.
   */
  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Callers set application(...) and then call build().
   */
  public static AppComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Fields are assigned in dependency order: reading a provider field below before its own
   * assignment would pass null into the factory that needs it. The unchecked warning comes from
   * the raw Provider casts.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.mainActivitySubcomponentBuilderProvider = new Factory<ActivityBuilder_BindMainActivity.MainActivitySubcomponent.Builder>() {
      @Override
      public ActivityBuilder_BindMainActivity.MainActivitySubcomponent.Builder get() {
        return new MainActivitySubcomponentBuilder();
      }
    };
    // Reuses the builder provider as the factory provider: each get() still yields a fresh
    // builder, now typed as a factory.
    this.mainActivityInjectorFactoryProvider = (Provider) mainActivitySubcomponentBuilderProvider;
    this.settingsActivitySubcomponentBuilderProvider = new Factory<ActivityBuilder_BindSettingsActivity.SettingsActivitySubcomponent.Builder>() {
      @Override
      public ActivityBuilder_BindSettingsActivity.SettingsActivitySubcomponent.Builder get() {
        return new SettingsActivitySubcomponentBuilder();
      }
    };
    this.settingsActivityInjectorFactoryProvider = (Provider) settingsActivitySubcomponentBuilderProvider;
    this.backgroundSettingsActivitySubcomponentBuilderProvider = new Factory<ActivityBuilder_BindBackgroundSettingsActivity.BackgroundSettingsActivitySubcomponent.Builder>() {
      @Override
      public ActivityBuilder_BindBackgroundSettingsActivity.BackgroundSettingsActivitySubcomponent.Builder get() {
        return new BackgroundSettingsActivitySubcomponentBuilder();
      }
    };
    this.backgroundSettingsActivityInjectorFactoryProvider = (Provider) backgroundSettingsActivitySubcomponentBuilderProvider;
    this.iconsActivitySubcomponentBuilderProvider = new Factory<ActivityBuilder_BindIconsActivity.IconsActivitySubcomponent.Builder>() {
      @Override
      public ActivityBuilder_BindIconsActivity.IconsActivitySubcomponent.Builder get() {
        return new IconsActivitySubcomponentBuilder();
      }
    };
    this.iconsActivityInjectorFactoryProvider = (Provider) iconsActivitySubcomponentBuilderProvider;
    // The 4 is the expected entry count and matches the four put calls that follow.
    this.activityInjectorFactoryMapProvider = MapProviderFactory.<Class<? extends Activity>, AndroidInjector.Factory<? extends Activity>>builder(4)
        .put(MainActivity.class, mainActivityInjectorFactoryProvider)
        .put(
            SettingsActivity.class,
            settingsActivityInjectorFactoryProvider)
        .put(
            BackgroundSettingsActivity.class,
            backgroundSettingsActivityInjectorFactoryProvider)
        .put(IconsActivity.class, iconsActivityInjectorFactoryProvider)
        .build();
    // Built from the map provider, so lookups see the four activity entries registered above.
    this.dispatchingActivityInjectorProvider =
        DispatchingAndroidInjector_Factory.create(activityInjectorFactoryMapProvider);
    this.prefsFragmentSubcomponentBuilderProvider = new Factory<ActivityBuilder_BindPrefsFragment.PrefsFragmentSubcomponent.Builder>() {
      @Override
      public ActivityBuilder_BindPrefsFragment.PrefsFragmentSubcomponent.Builder get() {
        return new PrefsFragmentSubcomponentBuilder();
      }
    };
    this.prefsFragmentInjectorFactoryProvider = (Provider) prefsFragmentSubcomponentBuilderProvider;
    // Expected size 1 matches the single PrefsFragment entry.
    this.fragmentInjectorFactoryMapProvider = MapProviderFactory.<Class<? extends Fragment>, AndroidInjector.Factory<? extends Fragment>>builder(1)
        .put(
            SettingsActivity.PrefsFragment.class,
            prefsFragmentInjectorFactoryProvider)
        .build();
    this.dispatchingFragmentInjectorProvider =
        DispatchingAndroidInjector_Factory.create(fragmentInjectorFactoryMapProvider);
    // Both dispatching injector providers must exist before this line, or App would receive null
    // providers.
    this.appMembersInjector =
        App_MembersInjector.create(
            dispatchingActivityInjectorProvider, dispatchingFragmentInjectorProvider);
    // build() has already rejected a null application, so a real instance is wrapped here.
    this.applicationProvider = InstanceFactory.create(builder.application);
    // The module derives the Context from the Application; everything below that needs a Context
    // shares this one cached provider.
    this.provideContextProvider =
        DoubleCheck.provider(AppModule_ProvideContextFactory.create(builder.appModule, applicationProvider));
    // The database needs the Context provider, so it is assigned after it.
    this.provideAppDatabaseProvider =
        DoubleCheck.provider(
            AppModule_ProvideAppDatabaseFactory.create(builder.appModule, provideContextProvider));
    // The DAO comes from the single cached database, and is itself cached, so MainActivity and
    // PrefsFragment receive the same DAO.
    this.provideIconPrefsDaoProvider =
        DoubleCheck.provider(
            AppModule_ProvideIconPrefsDaoFactory.create(builder.appModule, provideAppDatabaseProvider));
    // SharedPreferences is built from the shared Context and cached; MainActivity and
    // BackgroundSettingsActivity both receive it.
    this.provideSharedPreferenceProvider =
        DoubleCheck.provider(
            AppModule_ProvideSharedPreferenceFactory.create(builder.appModule, provideContextProvider));
    // Cached like the others; only MainActivity's injector uses it.
    this.provideIconPackManagerProvider =
        DoubleCheck.provider(
            AppModule_ProvideIconPackManagerFactory.create(builder.appModule, provideContextProvider));
  }

  @Override
  public void inject(App app) {
    // Sets App's members that App_MembersInjector covers, the two dispatching injector providers.
    appMembersInjector.injectMembers(app);
  }

  /**
   * Collects the Application and the module before the component is created.
   */
  private static final class Builder implements AppComponent.Builder {
    private AppModule appModule;

    private Application application;

    @Override
    public AppComponent build() {
      // Nothing in this class assigns appModule before this point, so build always creates a fresh
      // AppModule here.
      if (appModule == null) {
        this.appModule = new AppModule();
      }
      // Application has no default: if it is missing, the message reads "android.app.Application
      // must be set".
      if (application == null) {
        throw new IllegalStateException(Application.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppComponent(this);
    }

    @Override
    public Builder application(Application application) {
      // checkNotNull makes a null argument fail at this call with a NullPointerException instead
      // of later in build().
      this.application = Preconditions.checkNotNull(application);
      return this;
    }
  }

  /**
   * A new one is made per MainActivity injection by the provider in initialize; create(activity)
   * from AndroidInjector.Builder calls seedInstance and then build.
   */
  private final class MainActivitySubcomponentBuilder
      extends ActivityBuilder_BindMainActivity.MainActivitySubcomponent.Builder {
    private MainActivity seedInstance;

    @Override
    public ActivityBuilder_BindMainActivity.MainActivitySubcomponent build() {
      // Throws only if build() is called with no seed, for example directly without create.
      if (seedInstance == null) {
        throw new IllegalStateException(MainActivity.class.getCanonicalName() + " must be set");
      }
      return new MainActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(MainActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Same shape as the MainActivity builder; a missing seed gives
   * "com.cyvaria.sleeklauncher.settings.SettingsActivity must be set".
   */
  private final class SettingsActivitySubcomponentBuilder
      extends ActivityBuilder_BindSettingsActivity.SettingsActivitySubcomponent.Builder {
    private SettingsActivity seedInstance;

    @Override
    public ActivityBuilder_BindSettingsActivity.SettingsActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(SettingsActivity.class.getCanonicalName() + " must be set");
      }
      return new SettingsActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(SettingsActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Same seeding rules, for BackgroundSettingsActivity.
   */
  private final class BackgroundSettingsActivitySubcomponentBuilder
      extends ActivityBuilder_BindBackgroundSettingsActivity.BackgroundSettingsActivitySubcomponent.Builder {
    private BackgroundSettingsActivity seedInstance;

    @Override
    public ActivityBuilder_BindBackgroundSettingsActivity.BackgroundSettingsActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(BackgroundSettingsActivity.class.getCanonicalName() + " must be set");
      }
      return new BackgroundSettingsActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(BackgroundSettingsActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Same seeding rules, for IconsActivity.
   */
  private final class IconsActivitySubcomponentBuilder
      extends ActivityBuilder_BindIconsActivity.IconsActivitySubcomponent.Builder {
    private IconsActivity seedInstance;

    @Override
    public ActivityBuilder_BindIconsActivity.IconsActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(IconsActivity.class.getCanonicalName() + " must be set");
      }
      return new IconsActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(IconsActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Seeded with the fragment instance handed to the fragment dispatching injector.
   */
  private final class PrefsFragmentSubcomponentBuilder
      extends ActivityBuilder_BindPrefsFragment.PrefsFragmentSubcomponent.Builder {
    private SettingsActivity.PrefsFragment seedInstance;

    @Override
    public ActivityBuilder_BindPrefsFragment.PrefsFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(SettingsActivity.PrefsFragment.class.getCanonicalName() + " must be set");
      }
      return new PrefsFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(SettingsActivity.PrefsFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Builds its members injector from the parent's DoubleCheck providers, so the DAO,
   * SharedPreferences and IconPackManager given to MainActivity are the instances cached by this
   * component.
   */
  private final class MainActivitySubcomponentImpl
      implements ActivityBuilder_BindMainActivity.MainActivitySubcomponent {
    private MembersInjector<MainActivity> mainActivityMembersInjector;

    private MainActivitySubcomponentImpl(MainActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    /**
     * The builder argument is not read; the seed only had to be non-null for build() to get here.
     */
    private void initialize(final MainActivitySubcomponentBuilder builder) {
      this.mainActivityMembersInjector =
          MainActivity_MembersInjector.create(
              DaggerAppComponent.this.provideIconPrefsDaoProvider,
              DaggerAppComponent.this.provideSharedPreferenceProvider,
              DaggerAppComponent.this.provideIconPackManagerProvider);
    }

    @Override
    public void inject(MainActivity activity) {
      mainActivityMembersInjector.injectMembers(activity);
    }
  }

  /**
   * SettingsActivity receives nothing from this component, so its injector does nothing.
   */
  private final class SettingsActivitySubcomponentImpl
      implements ActivityBuilder_BindSettingsActivity.SettingsActivitySubcomponent {
    private SettingsActivitySubcomponentImpl(SettingsActivitySubcomponentBuilder builder) {
    }

    @Override
    public void inject(SettingsActivity activity) {
      settingsActivityMembersInjector.injectMembers(activity);
    }

    /**
     * Field initializers run during construction, before any inject call, even though this field
     * is declared after inject().
     */
    private MembersInjector<SettingsActivity> settingsActivityMembersInjector =
        MembersInjectors.noOp();
  }

  /**
   * BackgroundSettingsActivity receives only SharedPreferences, the same cached instance as
   * MainActivity.
   */
  private final class BackgroundSettingsActivitySubcomponentImpl
      implements ActivityBuilder_BindBackgroundSettingsActivity.BackgroundSettingsActivitySubcomponent {
    private MembersInjector<BackgroundSettingsActivity> backgroundSettingsActivityMembersInjector;

    private BackgroundSettingsActivitySubcomponentImpl(BackgroundSettingsActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    private void initialize(final BackgroundSettingsActivitySubcomponentBuilder builder) {
      this.backgroundSettingsActivityMembersInjector =
          BackgroundSettingsActivity_MembersInjector.create(
              DaggerAppComponent.this.provideSharedPreferenceProvider);
    }

    @Override
    public void inject(BackgroundSettingsActivity activity) {
      backgroundSettingsActivityMembersInjector.injectMembers(activity);
    }
  }

  /**
   * Like SettingsActivity, IconsActivity has nothing injected; the no-op injector is set during
   * construction.
   */
  private final class IconsActivitySubcomponentImpl
      implements ActivityBuilder_BindIconsActivity.IconsActivitySubcomponent {
    private IconsActivitySubcomponentImpl(IconsActivitySubcomponentBuilder builder) {
    }

    @Override
    public void inject(IconsActivity activity) {
      iconsActivityMembersInjector.injectMembers(activity);
    }

    private MembersInjector<IconsActivity> iconsActivityMembersInjector =
        MembersInjectors.noOp();
  }

  /**
   * PrefsFragment receives only the cached IconPrefsDao, the same instance MainActivity gets.
   */
  private final class PrefsFragmentSubcomponentImpl
      implements ActivityBuilder_BindPrefsFragment.PrefsFragmentSubcomponent {
    private MembersInjector<SettingsActivity.PrefsFragment> prefsFragmentMembersInjector;

    private PrefsFragmentSubcomponentImpl(PrefsFragmentSubcomponentBuilder builder) {
      initialize(builder);
    }

    private void initialize(final PrefsFragmentSubcomponentBuilder builder) {
      // Uses the parent's provider directly; a fresh PrefsFragmentSubcomponentImpl per fragment
      // still yields the same DAO.
      this.prefsFragmentMembersInjector =
          SettingsActivity_PrefsFragment_MembersInjector.create(
              DaggerAppComponent.this.provideIconPrefsDaoProvider);
    }

    @Override
    public void inject(SettingsActivity.PrefsFragment fragment) {
      prefsFragmentMembersInjector.injectMembers(fragment);
    }
  }
}
