/*
 * Background picker. It lists the colour strings of R.array.background_colors; a tap parses the
 * chosen one, stores it as an int under PREF_BACKGROUND in the default preferences and closes, so
 * MainActivity's next onResume paints it.
 */
package com.cyvaria.sleeklauncher.settings;

import android.app.ListActivity;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.cyvaria.sleeklauncher.R;

import dagger.android.AndroidInjection;

import javax.inject.Inject;

/**
 * Lists the home backgrounds; a transparent one shows the wallpaper.
 */
public class BackgroundSettingsActivity extends ListActivity {
  public static final String PREF_BACKGROUND = "background_color";

  @Inject
  SharedPreferences sharedPref;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    AndroidInjection.inject(this);
    super.onCreate(savedInstanceState);
    setListAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1,
        getResources().getStringArray(R.array.background_colors)));
  }

  @Override
  protected void onListItemClick(ListView list, View view, int position, long id) {
    String color = (String) list.getItemAtPosition(position);
    // Color.parseColor throws IllegalArgumentException on a string it cannot parse, so every array
    // entry must be a colour it accepts, such as #RRGGBB.
    sharedPref.edit().putInt(PREF_BACKGROUND, Color.parseColor(color)).apply();
    finish();
  }
}
