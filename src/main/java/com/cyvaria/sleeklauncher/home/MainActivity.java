/*
 * Runs the home grid. On each resume it sets the background colour, then loadApps joins every
 * launcher activity from PackageManager with the saved IconPrefs rows by class name, picks each
 * label and icon, sorts the items and refills the adapter. A tap starts the app, and a long press
 * opens an action list whose choices edit or delete a row through prefsFor and save, then reload.
 * An icon change goes through IconsActivity and comes back in onActivityResult, and the onResume
 * that follows redraws the grid.
 */
package com.cyvaria.sleeklauncher.home;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.GridView;

import com.cyvaria.sleeklauncher.R;
import com.cyvaria.sleeklauncher.data.model.IconPrefs;
import com.cyvaria.sleeklauncher.data.room.IconPrefsDao;
import com.cyvaria.sleeklauncher.iconutils.IconPackManager;
import com.cyvaria.sleeklauncher.iconutils.IconsActivity;
import com.cyvaria.sleeklauncher.settings.BackgroundSettingsActivity;

import dagger.android.AndroidInjection;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * The home screen: a grid of every launchable activity, with the user's labels, icons and hidden
 * apps applied from the saved IconPrefs.
 */
public class MainActivity extends Activity {
  /**
   * Request code for IconsActivity; onActivityResult accepts only results that carry it.
   */
  static final int REQUEST_ICON = 1;

  // Positions in R.array.app_actions.
  private static final int ACTION_RENAME = 0;
  private static final int ACTION_CHANGE_ICON = 1;
  private static final int ACTION_HIDE = 2;
  private static final int ACTION_RESET = 3;

  @Inject
  IconPrefsDao iconPrefsDao;

  @Inject
  SharedPreferences preferences;

  @Inject
  IconPackManager iconPackManager;

  /**
   * Holds the sorted AppItems. loadApps replaces its whole content, and both click listeners look
   * items up in it by grid position.
   */
  private ArrayAdapter<AppItem> adapter;

  /** One cell of the grid. */
  static class AppItem {
    final ComponentName component;
    final String label;
    final Drawable icon;

    AppItem(ComponentName component, String label, Drawable icon) {
      this.component = component;
      this.label = label;
      this.icon = icon;
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // Injection comes before super.onCreate, so the DAO, preferences and icon pack manager are set
    // before the rest of the activity uses them.
    AndroidInjection.inject(this);
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_main);
    adapter = new ArrayAdapter<AppItem>(this, R.layout.item_app) {
      @Override
      public View getView(int position, View convertView, ViewGroup parent) {
        AppItem item = getItem(position);
        return IconsActivity.iconCell(MainActivity.this, convertView, parent, item.icon, item.label);
      }
    };
    GridView grid = findViewById(R.id.grid);
    grid.setAdapter(adapter);
    // NEW_TASK starts each app in its own task rather than on top of the launcher's task.
    grid.setOnItemClickListener((parent, view, position, id) ->
        startActivity(new Intent(Intent.ACTION_MAIN)
            .addCategory(Intent.CATEGORY_LAUNCHER)
            .setComponent(adapter.getItem(position).component)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)));
    grid.setOnItemLongClickListener((parent, view, position, id) -> {
      showActions(adapter.getItem(position));
      return true;
    });
  }

  @Override
  protected void onResume() {
    super.onResume();
    // The colour is read on every resume, so a choice made in BackgroundSettingsActivity shows
    // when home returns; with no saved colour the background is transparent.
    findViewById(R.id.grid).setBackgroundColor(
        preferences.getInt(BackgroundSettingsActivity.PREF_BACKGROUND, Color.TRANSPARENT));
    // Reloading here picks up apps installed or removed while home was away, plus rows saved by
    // onActivityResult or cleared by the settings reset.
    loadApps();
  }

  private String iconPack() {
    // An empty string means no pack, and IconPackManager then finds no resources and returns no
    // icons.
    return preferences.getString(getString(R.string.pref_icon_pack_key), "");
  }

  private void loadApps() {
    // Rows are keyed by class name alone, so each activity costs one map lookup instead of a
    // query; if two rows share a class name, the later one in query order wins.
    Map<String, IconPrefs> prefsByActivity = new HashMap<>();
    for (IconPrefs prefs : iconPrefsDao.getAllIconPrefs()) {
      prefsByActivity.put(prefs.getActivity(), prefs);
    }
    String pack = iconPack();
    PackageManager pm = getPackageManager();
    Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
    List<AppItem> items = new ArrayList<>();
    // Every activity that answers MAIN with the LAUNCHER category is listed, so an app with two
    // launcher activities gets two cells.
    for (ResolveInfo info : pm.queryIntentActivities(launcher, 0)) {
      ComponentName component =
          new ComponentName(info.activityInfo.packageName, info.activityInfo.name);
      IconPrefs prefs = prefsByActivity.get(component.getClassName());
      if (prefs != null && prefs.isHidden()) {
        continue;
      }
      // For example, a row with an empty label keeps the app's own label, while a row with "Mail"
      // shows Mail.
      String label = prefs != null && !prefs.getLabel().isEmpty()
          ? prefs.getLabel() : info.loadLabel(pm).toString();
      // The custom icon, else the pack's icon for this activity, else the app's own.
      Drawable icon = prefs != null && !prefs.getIconName().isEmpty()
          ? iconPackManager.getDrawable(pack, prefs.getIconName()) : null;
      // This branch is also reached when the saved icon name no longer exists in the current pack,
      // because getDrawable then returns null.
      if (icon == null) {
        String iconName = iconPackManager.getIconName(pack, component);
        icon = iconName == null ? null : iconPackManager.getDrawable(pack, iconName);
      }
      items.add(new AppItem(component, label, icon != null ? icon : info.loadIcon(pm)));
    }
    // The order ignores case, giving alpha, Beta, Gamma; a plain compareTo would put alpha last.
    items.sort((a, b) -> a.label.compareToIgnoreCase(b.label));
    adapter.clear();
    adapter.addAll(items);
  }

  private void showActions(final AppItem item) {
    new AlertDialog.Builder(this)
        .setTitle(item.label)
        .setItems(R.array.app_actions, (dialog, which) -> {
          switch (which) {
            case ACTION_RENAME:
              showRename(item);
              break;
            case ACTION_CHANGE_ICON:
              // The picker receives the current pack and this component, and it sends the
              // component back with the chosen name so onActivityResult knows which app to change.
              startActivityForResult(new Intent(this, IconsActivity.class)
                  .putExtra(IconsActivity.EXTRA_PACK, iconPack())
                  .putExtra(IconsActivity.EXTRA_COMPONENT, item.component), REQUEST_ICON);
              break;
            case ACTION_HIDE:
              // Hiding edits the existing row if there is one and keeps its label and icon. A
              // hidden app is left out of the grid, so it comes back through the settings reset,
              // which clears every row.
              IconPrefs prefs = prefsFor(item.component);
              prefs.setHidden(true);
              save(prefs);
              loadApps();
              break;
            case ACTION_RESET:
              // Reset deletes the row outright, returning label, icon and visibility to the app's
              // defaults; with no row there is nothing to delete.
              IconPrefs saved = iconPrefsDao.getIconPrefs(item.component.getClassName());
              if (saved != null) {
                iconPrefsDao.deleteIconPrefs(saved);
              }
              loadApps();
              break;
          }
        })
        .show();
  }

  private void showRename(final AppItem item) {
    final EditText text = new EditText(this);
    text.setText(item.label);
    new AlertDialog.Builder(this)
        .setTitle(R.string.rename)
        .setView(text)
        .setPositiveButton(android.R.string.ok, (dialog, which) -> {
          // An empty label gives the app its own label back.
          IconPrefs prefs = prefsFor(item.component);
          // The text is trimmed, so a label made only of spaces becomes empty and counts as not
          // customised.
          prefs.setLabel(text.getText().toString().trim());
          save(prefs);
          loadApps();
        })
        .setNegativeButton(android.R.string.cancel, null)
        .show();
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (requestCode == REQUEST_ICON && resultCode == RESULT_OK && data != null) {
      // The component is read from the result Intent, which IconsActivity copies from the request,
      // so no state of this activity is needed across the round trip.
      ComponentName component = data.getParcelableExtra(IconsActivity.EXTRA_COMPONENT);
      IconPrefs prefs = prefsFor(component);
      prefs.setIconName(data.getStringExtra(IconsActivity.EXTRA_ICON_NAME));
      // onResume, which follows, shows it.
      save(prefs);
    }
  }

  // The saved row of that activity, or a new one.
  private IconPrefs prefsFor(ComponentName component) {
    IconPrefs prefs = iconPrefsDao.getIconPrefs(component.getClassName());
    return prefs != null ? prefs
        : new IconPrefs(component.getPackageName(), component.getClassName());
  }

  /**
   * An id of 0 marks a row built by prefsFor and not yet stored, so that row is inserted; a row
   * read from Room carries its key and is updated in place.
   */
  private void save(IconPrefs prefs) {
    if (prefs.getId() == 0) {
      iconPrefsDao.addIconPrefs(prefs);
    } else {
      iconPrefsDao.updateIconPrefs(prefs);
    }
  }
}
