/*
 * Starts MainActivity through LauncherStart and HomeScreen helpers and checks that the grid merges
 * installed apps with IconPrefs rows saved through the injected DAO. A hidden row drops its app,
 * and a saved label replaces the app's own. The list sorts by label without regard to case, as
 * "alpha" and "aardvark" coming before "Beta" show. Long-press actions write through the same DAO,
 * so their effect survives both recreating the activity and starting a fresh one.
 */
package com.cyvaria.sleeklauncher.home;

import static com.cyvaria.sleeklauncher.HomeScreen.HIDE;
import static com.cyvaria.sleeklauncher.HomeScreen.RESET;
import static com.cyvaria.sleeklauncher.HomeScreen.labels;
import static com.cyvaria.sleeklauncher.HomeScreen.longPress;
import static com.cyvaria.sleeklauncher.HomeScreen.rename;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.widget.ImageView;

import com.cyvaria.sleeklauncher.App;
import com.cyvaria.sleeklauncher.HomeScreen;
import com.cyvaria.sleeklauncher.LauncherStart;
import com.cyvaria.sleeklauncher.R;
import com.cyvaria.sleeklauncher.data.model.IconPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
  @Test
  public void startInjectsHomeFromTheAppsGraph() {
    // Injection comes from the application's graph, so the application must be App for the fields
    // below to be filled.
    assertTrue(RuntimeEnvironment.getApplication() instanceof App);
    MainActivity home = LauncherStart.startHome().get();
    assertNotNull(home.iconPrefsDao);
    assertNotNull(home.preferences);
    assertNotNull(home.iconPackManager);
    // Singletons: a second screen gets the same ones.
    MainActivity again = LauncherStart.startHome().get();
    // Only the DAO and the icon pack manager are checked for identity; preferences is not required
    // to be shared.
    assertSame(home.iconPrefsDao, again.iconPrefsDao);
    assertSame(home.iconPackManager, again.iconPackManager);
  }

  @Test
  public void gridJoinsSavedPrefsHidesSortsAndStartsTheTappedApp() {
    LauncherStart.installStandIns();
    MainActivity home = LauncherStart.startHome().get();
    // With no saved rows, labels come from the apps themselves, and lower-case "alpha" still sorts
    // ahead of "Beta".
    assertEquals(asList("alpha", "Beta", "Gamma", "Settings"), labels(home));

    IconPrefs gamma = new IconPrefs("com.example.gamma", "com.example.gamma.GammaActivity");
    gamma.setLabel("aardvark");
    home.iconPrefsDao.addIconPrefs(gamma);
    IconPrefs alpha = new IconPrefs("com.example.alpha", "com.example.alpha.AlphaActivity");
    alpha.setHidden(true);
    home.iconPrefsDao.addIconPrefs(alpha);
    // The rows were added after the first screen was built, so a new start is needed to show them.
    // Gamma's saved "aardvark" sorts first, and the hidden alpha is gone, leaving three cells.
    home = LauncherStart.startHome().get();
    assertEquals(asList("aardvark", "Beta", "Settings"), labels(home));
    for (int i = 0; i < 3; i++) {
      // Passing a null convertView makes the adapter build a fresh cell, so each visible app must
      // get a drawable of its own.
      ImageView icon = HomeScreen.grid(home).getAdapter().getView(i, null, HomeScreen.grid(home))
          .findViewById(R.id.icon);
      assertNotNull(icon.getDrawable());
    }

    HomeScreen.tap(home, "Beta");
    Intent started = shadowOf(home).getNextStartedActivity();
    assertEquals(new ComponentName("com.example.beta", "com.example.beta.BetaActivity"),
        started.getComponent());
    // The flag is checked by mask, so other flags on the intent do not affect the test.
    assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
  }

  @Test
  public void longPressActionsAreSavedThroughTheDao() {
    LauncherStart.installStandIns();
    ActivityController<MainActivity> controller = LauncherStart.startHome();
    MainActivity home = controller.get();

    // Renaming saves a row for Gamma, and "Aardvark" moves to the front at once, with no restart.
    rename(home, "Gamma", "Aardvark");
    assertEquals(asList("Aardvark", "alpha", "Beta", "Settings"), labels(home));
    // recreate builds a new activity instance, so the label must come back from the DAO rather
    // than from memory.
    home = controller.recreate().get();
    assertEquals("Aardvark", labels(home).get(0));
    // A name of only spaces brings back the app's own label, Gamma. The count below stays 1, so
    // the row is updated, not deleted.
    rename(home, "Aardvark", "  ");
    assertEquals(asList("alpha", "Beta", "Gamma", "Settings"), labels(home));
    // One row for Gamma, updated in place.
    assertEquals(1, home.iconPrefsDao.getAllIconPrefs().size());

    longPress(home, "alpha", HIDE);
    assertEquals(asList("Beta", "Gamma", "Settings"), labels(home));
    // The hide shows at once and also holds after a fresh start.
    assertEquals(asList("Beta", "Gamma", "Settings"), labels(HomeScreen.restart()));

    home = HomeScreen.restart();
    rename(home, "Beta", "Zebra");
    assertEquals(asList("Gamma", "Settings", "Zebra"), labels(home));
    // RESET deletes Beta's row outright, as the null lookup shows, so both its own label and its
    // sorted place return.
    longPress(home, "Zebra", RESET);
    assertEquals(asList("Beta", "Gamma", "Settings"), labels(home));
    assertEquals(null, home.iconPrefsDao.getIconPrefs("com.example.beta.BetaActivity"));
  }
}
