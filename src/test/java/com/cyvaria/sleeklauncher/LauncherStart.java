/*
 * Robolectric test that installs three launchable apps and an icon pack into the shadow
 * PackageManager, opens MainActivity with the HOME intent and prints the labels home shows. Other
 * tests reuse its static installers. installApp registers a package and a MAIN/LAUNCHER filter,
 * installIconPack reads a built APK and gives it the THEMES filter, and startHome runs the
 * activity through setup.
 */
package com.cyvaria.sleeklauncher;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.cyvaria.sleeklauncher.home.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

/**
 * The host's part of a start: Robolectric creates App from the manifest, the stand-in apps and
 * icon pack are installed, and home opens as Android would open it. Run by the README's start
 * command; tests use its installers.
 */
@RunWith(RobolectricTestRunner.class)
public class LauncherStart {
  /**
   * Must equal the package of the APK at ICON_PACK_APK, since the THEMES filter is added under
   * this name.
   */
  public static final String ICON_PACK = "com.example.iconpack";
  /**
   * The path is relative to the test's working directory; if the file is missing,
   * getPackageArchiveInfo returns null and installIconPack fails.
   */
  static final String ICON_PACK_APK = "target/iconpack.apk";

  @Test
  public void start() {
    installStandIns();
    List<String> labels = HomeScreen.labels(startHome().get());
    System.out.println("Home shows " + labels.size() + " apps:");
    for (String label : labels) {
      System.out.println("  " + label);
    }
  }

  /** Beta, alpha, Gamma and the stand-in icon pack. */
  public static void installStandIns() {
    installApp("com.example.beta", "Beta");
    installApp("com.example.alpha", "alpha");
    installApp("com.example.gamma", "Gamma");
    installIconPack();
  }

  /** A launchable app whose one activity is package + "." + label + "Activity". */
  public static ComponentName installApp(String packageName, String label) {
    // The label must be non-empty, because charAt(0) is read. For example, label "alpha" in
    // com.example.alpha gives com.example.alpha.AlphaActivity.
    String name = Character.toUpperCase(label.charAt(0)) + label.substring(1);
    ComponentName component = new ComponentName(packageName, packageName + "." + name + "Activity");
    PackageInfo info = new PackageInfo();
    info.packageName = packageName;
    info.applicationInfo = new ApplicationInfo();
    info.applicationInfo.packageName = packageName;
    info.applicationInfo.nonLocalizedLabel = label;
    shadowOf(pm()).installPackage(info);
    addFilter(component, Intent.ACTION_MAIN, Intent.CATEGORY_LAUNCHER);
    return component;
  }

  /** The stand-in pack that aapt built from stubs/iconpack. */
  public static void installIconPack() {
    PackageInfo info = pm().getPackageArchiveInfo(ICON_PACK_APK, 0);
    // Both source directories point at the APK, which is where the pack's resources are read from.
    info.applicationInfo.sourceDir = ICON_PACK_APK;
    info.applicationInfo.publicSourceDir = ICON_PACK_APK;
    shadowOf(pm()).installPackage(info);
    // Uses the same action as IconPackManager.THEMES_ACTION, so getIconPacks finds this pack.
    addFilter(new ComponentName(ICON_PACK, ICON_PACK + ".ThemesActivity"),
        "org.adw.launcher.THEMES", Intent.CATEGORY_DEFAULT);
  }

  /** Home, started by the HOME intent. */
  public static ActivityController<MainActivity> startHome() {
    Intent home = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)
        .setClass(RuntimeEnvironment.getApplication(), MainActivity.class);
    // setup runs create, start, postCreate, resume and visible, so onResume's loadApps has filled
    // the grid by the time it returns.
    return Robolectric.buildActivity(MainActivity.class, home).setup();
  }

  private static void addFilter(ComponentName component, String action, String category) {
    IntentFilter filter = new IntentFilter(action);
    filter.addCategory(category);
    // The activity is registered before its filter, and queryIntentActivities then matches it
    // through that filter.
    shadowOf(pm()).addActivityIfNotPresent(component);
    shadowOf(pm()).addIntentFilterForActivity(component, filter);
  }

  private static PackageManager pm() {
    return RuntimeEnvironment.getApplication().getPackageManager();
  }
}
