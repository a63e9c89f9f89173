/*
 * Checks icon pack support end to end. IconPackManager lists the installed packs, and the pack
 * stored under pref_icon_pack_key supplies icons for the apps it maps. The IconsActivity picker
 * lets one app take any icon in the pack, and a removed pack leaves every app its own icon. The
 * pack is chosen before startHome, so the first grid already uses it.
 */
package com.cyvaria.sleeklauncher.iconutils;

import static com.cyvaria.sleeklauncher.HomeScreen.CHANGE_ICON;
import static com.cyvaria.sleeklauncher.HomeScreen.iconColor;
import static com.cyvaria.sleeklauncher.LauncherStart.ICON_PACK;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.GridView;

import com.cyvaria.sleeklauncher.HomeScreen;
import com.cyvaria.sleeklauncher.LauncherStart;
import com.cyvaria.sleeklauncher.R;
import com.cyvaria.sleeklauncher.home.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class IconPackTest {
  // The colours of the stand-in pack's drawables.
  private static final int RED = 0xFFE53935;
  private static final int BLUE = 0xFF1E88E5;
  private static final int YELLOW = 0xFFFDD835;

  private final Application app = RuntimeEnvironment.getApplication();

  private void choosePack(String pack) {
    // commit writes synchronously, so the choice is stored before the next activity starts.
    PreferenceManager.getDefaultSharedPreferences(app).edit()
        .putString(app.getString(R.string.pref_icon_pack_key), pack).commit();
  }

  @Test
  public void homeShowsTheChosenPacksIconsForMappedAppsOnly() {
    LauncherStart.installStandIns();
    // getIconPacks maps each pack's package name to its display name; exactly one pack is
    // installed here.
    assertEquals(Collections.singletonMap(ICON_PACK, "Plain Icons"),
        new IconPackManager(app).getIconPacks());
    choosePack(ICON_PACK);
    MainActivity home = LauncherStart.startHome().get();
    assertEquals(RED, iconColor(home, "alpha"));
    assertEquals(BLUE, iconColor(home, "Beta"));
    // Gamma gets 0 where the mapped apps get a pack colour, so an app the pack does not map keeps
    // an icon that is not from the pack.
    assertEquals(0, iconColor(home, "Gamma"));
  }

  @Test
  public void pickedIconBecomesTheAppsIconOnHome() {
    LauncherStart.installStandIns();
    choosePack(ICON_PACK);
    ActivityController<MainActivity> controller = LauncherStart.startHome();
    MainActivity home = controller.get();
    HomeScreen.longPress(home, "Gamma", CHANGE_ICON);
    // CHANGE_ICON starts the picker for a result, and this same intent later builds the picker and
    // carries its result back.
    Intent picker = shadowOf(home).getNextStartedActivityForResult().intent;
    // Home is paused while the picker is in front and resumed after the result, so it can reload
    // its icons.
    controller.pause();

    IconsActivity icons = Robolectric.buildActivity(IconsActivity.class, picker).setup().get();
    GridView grid = icons.findViewById(R.id.grid);
    // The picker lists all four drawables in the pack, not only the mapped ones, and position 2 is
    // icon_yellow.
    assertEquals(4, grid.getCount());
    assertEquals("icon_yellow", grid.getItemAtPosition(2));
    // One click both picks the icon and finishes the picker; its result code and intent are then
    // handed to home.
    grid.performItemClick(null, 2, 2);
    assertTrue(icons.isFinishing());
    shadowOf(home).receiveResult(picker, shadowOf(icons).getResultCode(),
        shadowOf(icons).getResultIntent());
    controller.resume();

    assertEquals(YELLOW, iconColor(home, "Gamma"));
    // A fresh home still shows yellow for Gamma, so the pick was saved and not only held in
    // memory.
    assertEquals(YELLOW, iconColor(HomeScreen.restart(), "Gamma"));
  }

  @Test
  public void missingPackLeavesEveryAppItsOwnIcon() {
    LauncherStart.installStandIns();
    choosePack(ICON_PACK);
    MainActivity home = LauncherStart.startHome().get();
    assertEquals(RED, iconColor(home, "alpha"));

    // The preference still names the removed package, so home must cope with a chosen pack that is
    // no longer installed.
    shadowOf(app.getPackageManager()).removePackage(ICON_PACK);
    home = LauncherStart.startHome().get();
    assertEquals(0, iconColor(home, "alpha"));
    assertEquals(0, iconColor(home, "Beta"));

    // With no pack chosen the picker shows its message.
    Activity icons = Robolectric.buildActivity(IconsActivity.class).setup().get();
    // The picker's grid has no items, and the empty view is shown in its place.
    assertEquals(0, ((GridView) icons.findViewById(R.id.grid)).getCount());
    assertEquals(View.VISIBLE, icons.findViewById(R.id.empty).getVisibility());
  }
}
