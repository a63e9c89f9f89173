/*
 * Opens settings from the home grid's Settings entry and checks that changes made there reach
 * MainActivity. The tests cover the icon pack list, the reset preference that clears all IconPrefs
 * rows, and a colour picked in BackgroundSettingsActivity. Home shows a change after the
 * controller pauses and resumes it, and again after a fresh restart.
 */
package com.cyvaria.sleeklauncher.settings;

import static com.cyvaria.sleeklauncher.HomeScreen.HIDE;
import static com.cyvaria.sleeklauncher.HomeScreen.iconColor;
import static com.cyvaria.sleeklauncher.HomeScreen.labels;
import static com.cyvaria.sleeklauncher.LauncherStart.ICON_PACK;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.preference.ListPreference;
import android.widget.ListView;

import com.cyvaria.sleeklauncher.HomeScreen;
import com.cyvaria.sleeklauncher.LauncherStart;
import com.cyvaria.sleeklauncher.R;
import com.cyvaria.sleeklauncher.home.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
  /** Taps Settings on the home grid and opens what that starts. */
  private static SettingsActivity.PrefsFragment openSettings(Activity home) {
    // The Settings cell starts an activity, and that intent builds SettingsActivity, whose
    // PrefsFragment sits in android.R.id.content.
    HomeScreen.tap(home, "Settings");
    Intent intent = shadowOf(home).getNextStartedActivity();
    return (SettingsActivity.PrefsFragment) Robolectric.buildActivity(SettingsActivity.class, intent)
        .setup().get().getFragmentManager().findFragmentById(android.R.id.content);
  }

  @Test
  public void packChoiceAndResetReachHome() {
    LauncherStart.installStandIns();
    ActivityController<MainActivity> home = LauncherStart.startHome();
    SettingsActivity.PrefsFragment prefs = openSettings(home.get());
    ListPreference iconPack =
        (ListPreference) prefs.findPreference(prefs.getString(R.string.pref_icon_pack_key));
    // The entries are "None" first, then the display name of each installed pack.
    assertArrayEquals(new CharSequence[] {"None", "Plain Icons"}, iconPack.getEntries());

    // Home shows the new value only after a pause and resume make it read the preferences again;
    // clearing the value brings back each app's own icon.
    iconPack.setValue(ICON_PACK);
    assertNotEquals(0, iconColor(home.pause().resume().get(), "alpha"));
    iconPack.setValue("");
    assertEquals(0, iconColor(home.pause().resume().get(), "alpha"));

    HomeScreen.longPress(home.get(), "alpha", HIDE);
    HomeScreen.rename(home.get(), "Beta", "Zebra");
    assertEquals(asList("Gamma", "Settings", "Zebra"), labels(home.get()));
    // Clicking reset clears the table through the fragment's own DAO, and after its next resume
    // home shows the full list with the original labels.
    prefs.findPreference(prefs.getString(R.string.pref_reset_key))
        .performClick(prefs.getPreferenceScreen());
    assertTrue(prefs.iconPrefsDao.getAllIconPrefs().isEmpty());
    assertEquals(asList("alpha", "Beta", "Gamma", "Settings"),
        labels(home.pause().resume().get()));
  }

  @Test
  public void chosenBackgroundShowsOnHome() {
    ActivityController<MainActivity> home = LauncherStart.startHome();
    SettingsActivity.PrefsFragment prefs = openSettings(home.get());
    // This depends on the background entry staying at index 1 on the preference screen.
    prefs.getPreferenceScreen().getPreference(1).performClick(prefs.getPreferenceScreen());
    Intent intent = shadowOf(prefs.getActivity()).getNextStartedActivity();

    BackgroundSettingsActivity background =
        Robolectric.buildActivity(BackgroundSettingsActivity.class, intent).setup().get();
    ListView colors = background.getListView();
    // Five colours are offered, and position 2 gives navy.
    assertEquals(5, colors.getCount());
    shadowOf(colors).performItemClick(2);
    // Picking a colour closes the screen at once.
    assertTrue(background.isFinishing());

    int navy = 0xFF1A237E;
    // The resume makes home read the saved colour and paint the grid background with it.
    home.pause().resume();
    assertEquals(navy, ((ColorDrawable) HomeScreen.grid(home.get()).getBackground()).getColor());
    // A fresh home shows the same colour, so the choice was saved.
    assertEquals(navy,
        ((ColorDrawable) HomeScreen.grid(HomeScreen.restart()).getBackground()).getColor());
  }
}
