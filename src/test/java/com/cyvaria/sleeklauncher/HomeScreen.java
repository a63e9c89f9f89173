/*
 * Test helper that reads and drives MainActivity's grid through its adapter and listeners, finding
 * apps by the label text each cell shows. labels, iconColor and tap build fresh cells with
 * getView. longPress and rename work the dialogs through ShadowAlertDialog and then run queued
 * main-looper tasks, and restart rebuilds the graph and opens a new home.
 */
package com.cyvaria.sleeklauncher;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyvaria.sleeklauncher.home.MainActivity;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;

/** Reads and works the home grid as a user sees it. */
public final class HomeScreen {
  /**
   * These are positions in the action list and match MainActivity's ACTION_ constants.
   */
  public static final int RENAME = 0;
  public static final int CHANGE_ICON = 1;
  public static final int HIDE = 2;
  public static final int RESET = 3;

  private HomeScreen() {}

  public static List<String> labels(Activity home) {
    List<String> labels = new ArrayList<>();
    // The count comes from the adapter, so hidden apps never appear here.
    for (int i = 0; i < grid(home).getCount(); i++) {
      labels.add(label(cell(home, i)));
    }
    return labels;
  }

  /** The centre colour of that app's icon when it is a plain bitmap (a pack's), else 0. */
  public static int iconColor(Activity home, String label) {
    // An unknown label gives index -1, and the adapter lookup then fails.
    Drawable icon = ((ImageView) cell(home, labels(home).indexOf(label)).findViewById(R.id.icon))
        .getDrawable();
    return icon instanceof BitmapDrawable ? ((BitmapDrawable) icon).getBitmap().getPixel(24, 24) : 0;
  }

  public static void tap(Activity home, String label) {
    int position = labels(home).indexOf(label);
    grid(home).performItemClick(cell(home, position), position, position);
  }

  /** Long press on that app, then the action at that position of the list. */
  public static void longPress(Activity home, String label, int action) {
    int position = labels(home).indexOf(label);
    // The listener opens the action dialog, which becomes the latest ShadowAlertDialog and is
    // clicked next.
    grid(home).getOnItemLongClickListener().onItemLongClick(grid(home), cell(home, position),
        position, position);
    shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(action);
    // Runs whatever the click posted to the main looper before the caller looks at the grid.
    shadowOf(Looper.getMainLooper()).idle();
  }

  /** Long press, Rename, that text, OK. */
  public static void rename(Activity home, String label, String text) {
    longPress(home, label, RENAME);
    // The rename dialog is now the latest one, opened by the action click.
    AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
    ((EditText) shadowOf(dialog).getView()).setText(text);
    dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    shadowOf(Looper.getMainLooper()).idle();
  }

  /** What a restart of the launcher's process does: App builds its graph anew, home opens. */
  public static MainActivity restart() {
    ((App) RuntimeEnvironment.getApplication()).onCreate();
    return LauncherStart.startHome().get();
  }

  public static GridView grid(Activity home) {
    return home.findViewById(R.id.grid);
  }

  private static View cell(Activity home, int position) {
    // Builds a new cell on each call, with a null convertView, so reads never see a recycled view.
    return grid(home).getAdapter().getView(position, null, grid(home));
  }

  private static String label(View cell) {
    return ((TextView) cell.findViewById(R.id.label)).getText().toString();
  }
}
