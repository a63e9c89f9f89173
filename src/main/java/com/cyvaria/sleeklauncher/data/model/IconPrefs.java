/*
 * Room row holding one launchable activity's saved hidden flag, custom label and custom icon name.
 * MainActivity reads every row to draw the grid, and it creates or edits single rows through
 * prefsFor and save.
 */
package com.cyvaria.sleeklauncher.data.model;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;
import android.support.annotation.NonNull;

/**
 * One app's customisation, keyed by its activity's class name. An empty label or iconName means
 * "not customised", so a new row meets NOT NULL.
 */
@Entity
public class IconPrefs {
  /**
   * Stays 0 in a row built by the constructor. Room assigns the key on insert, and rows read back
   * carry it, so MainActivity.save treats 0 as not yet stored.
   */
  @PrimaryKey(autoGenerate = true)
  private long id;

  private boolean isHidden;

  @NonNull
  private String label = "";

  @NonNull
  private String iconName = "";

  // The app's package.
  @NonNull
  private String appName;

  @NonNull
  private String activity;

  /**
   * A new row starts unhidden with an empty label and icon name, so it changes nothing on the grid
   * until a setter runs.
   */
  public IconPrefs(@NonNull String appName, @NonNull String activity) {
    this.appName = appName;
    this.activity = activity;
  }

  public long getId() {
    return id;
  }

  public void setId(long id) {
    this.id = id;
  }

  public boolean isHidden() {
    return isHidden;
  }

  public void setHidden(boolean hidden) {
    isHidden = hidden;
  }

  @NonNull
  public String getLabel() {
    return label;
  }

  public void setLabel(@NonNull String label) {
    this.label = label;
  }

  @NonNull
  public String getIconName() {
    return iconName;
  }

  public void setIconName(@NonNull String iconName) {
    this.iconName = iconName;
  }

  @NonNull
  public String getAppName() {
    return appName;
  }

  @NonNull
  public String getActivity() {
    return activity;
  }
}
