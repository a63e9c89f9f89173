/*
 * Runs AppModule's providers against an AppDatabase under Robolectric, handing the database to the
 * DAO and then adding, reading, updating, deleting and clearing IconPrefs rows. It then closes and
 * reopens the database to check that the rows outlast the first handle. The steps must run in
 * order, since each assertion counts on the rows that earlier steps left.
 */
package com.cyvaria.sleeklauncher.di;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.cyvaria.sleeklauncher.data.model.IconPrefs;
import com.cyvaria.sleeklauncher.data.room.AppDatabase;
import com.cyvaria.sleeklauncher.data.room.IconPrefsDao;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppModuleTest {
  private final AppModule module = new AppModule();
  private final Application app = RuntimeEnvironment.getApplication();

  @Test
  public void daoKeepsEachRowApartAndOnDisk() {
    // This call goes through provideContext(app), while the reopen below passes app directly; the
    // reopen check shows that both reach the same stored rows.
    AppDatabase database = module.provideAppDatabase(module.provideContext(app));
    IconPrefsDao dao = module.provideIconPrefsDao(database);
    dao.addIconPrefs(new IconPrefs("com.example.alpha", "com.example.alpha.AlphaActivity"));
    dao.addIconPrefs(new IconPrefs("com.example.beta", "com.example.beta.BetaActivity"));
    IconPrefs alpha = dao.getIconPrefs("com.example.alpha.AlphaActivity");
    IconPrefs beta = dao.getIconPrefs("com.example.beta.BetaActivity");
    // Each row must have a non-zero id that differs from the other's, so each insert got its own
    // key.
    assertNotEquals(0, alpha.getId());
    assertNotEquals(alpha.getId(), beta.getId());
    // A row built from only the package and activity names reads back with an empty label, not
    // null.
    assertEquals("", alpha.getLabel());

    alpha.setLabel("Aardvark");
    alpha.setHidden(true);
    dao.updateIconPrefs(alpha);
    assertEquals("Aardvark", dao.getIconPrefs("com.example.alpha.AlphaActivity").getLabel());
    assertTrue(dao.getIconPrefs("com.example.alpha.AlphaActivity").isHidden());
    // Beta's label is still empty, so the update touched only alpha's row, and a count of 2 shows
    // the row was replaced in place rather than added again.
    assertEquals("", dao.getIconPrefs("com.example.beta.BetaActivity").getLabel());
    assertEquals(2, dao.getAllIconPrefs().size());

    dao.deleteIconPrefs(beta);
    // Deleting by the fetched object removes its row, so the lookup by activity name now returns
    // null.
    assertNull(dao.getIconPrefs("com.example.beta.BetaActivity"));

    // Closed and opened again, the file still holds what was saved.
    database.close();
    database = module.provideAppDatabase(app);
    dao = module.provideIconPrefsDao(database);
    assertEquals(1, dao.getAllIconPrefs().size());
    assertEquals("Aardvark", dao.getIconPrefs("com.example.alpha.AlphaActivity").getLabel());

    // resetIconPrefs removes every row, not just alpha's.
    dao.resetIconPrefs();
    assertTrue(dao.getAllIconPrefs().isEmpty());
    database.close();
  }
}
