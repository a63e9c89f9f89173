/*
 * Icon picker started by MainActivity for a result. It lists the distinct drawable names of the
 * pack named in EXTRA_PACK and draws each one through iconCell. On a tap it returns RESULT_OK with
 * EXTRA_ICON_NAME and the EXTRA_COMPONENT it was given, then finishes. iconCell also builds the
 * cells of the home grid.
 */
package com.cyvaria.sleeklauncher.iconutils;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyvaria.sleeklauncher.R;

import dagger.android.AndroidInjection;

/**
 * Shows the pack's icons; the one tapped goes back as the result, with the activity it is for.
 */
public class IconsActivity extends Activity {
  /**
   * These Intent keys are shared by the request and the result, and MainActivity uses the same
   * constants on both sides.
   */
  public static final String EXTRA_PACK = "pack";
  public static final String EXTRA_COMPONENT = "component";
  public static final String EXTRA_ICON_NAME = "iconName";

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    AndroidInjection.inject(this);
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_icons);
    final String pack = getIntent().getStringExtra(EXTRA_PACK);
    // This is a fresh manager, so its appfilter cache lives only as long as this activity.
    final IconPackManager iconPackManager = new IconPackManager(this);
    GridView grid = findViewById(R.id.grid);
    // With no pack there are no icons, and the message shows instead.
    grid.setEmptyView(findViewById(R.id.empty));
    grid.setAdapter(new ArrayAdapter<String>(this, R.layout.item_app,
        iconPackManager.getIconNames(pack)) {
      @Override
      public View getView(int position, View convertView, ViewGroup parent) {
        String name = getItem(position);
        // The drawable is loaded on each getView, so scrolling reloads icons from the pack.
        return iconCell(IconsActivity.this, convertView, parent,
            iconPackManager.getDrawable(pack, name), name);
      }
    });
    grid.setOnItemClickListener((parent, view, position, id) -> {
      // Copied unchanged from the request; the picker itself never uses it.
      ComponentName component = getIntent().getParcelableExtra(EXTRA_COMPONENT);
      setResult(RESULT_OK, new Intent()
          .putExtra(EXTRA_ICON_NAME, (String) parent.getItemAtPosition(position))
          .putExtra(EXTRA_COMPONENT, component));
      finish();
    });
  }

  /** A grid cell of R.layout.item_app: the icon above its label. Home's cells too. */
  public static View iconCell(Activity activity, View convertView, ViewGroup parent,
      Drawable icon, CharSequence label) {
    // A recycled cell is refilled in place, and only a first use inflates item_app, which must
    // contain views with the ids icon and label.
    View view = convertView != null ? convertView
        : activity.getLayoutInflater().inflate(R.layout.item_app, parent, false);
    ((ImageView) view.findViewById(R.id.icon)).setImageDrawable(icon);
    ((TextView) view.findViewById(R.id.label)).setText(label);
    return view;
  }
}
