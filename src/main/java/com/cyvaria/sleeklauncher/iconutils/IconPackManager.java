/*
 * Reads icon packs. getIconPacks lists the installed packs by package and label. For a chosen
 * pack, getAppFilter parses its appfilter XML once into a map from component to drawable name,
 * cached per pack in appFilters. getIconName and getIconNames answer from that map, and
 * getDrawable loads a named drawable from the pack's own Resources. A missing pack, an empty pack
 * name or a missing file yields null or an empty result.
 */
package com.cyvaria.sleeklauncher.iconutils;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

/**
 * Icon packs are other apps that answer THEMES_ACTION and map activities to their drawables in
 * res/xml/appfilter.xml. A missing pack gives no icons rather than an error.
 */
public class IconPackManager {
  static final String THEMES_ACTION = "org.adw.launcher.THEMES";
  private static final String TAG = "IconPackManager";

  private final Context context;
  // Each pack's appfilter, component string to drawable name, in file order.
  private final Map<String, Map<String, String>> appFilters = new HashMap<>();

  public IconPackManager(Context context) {
    this.context = context;
  }

  /** Package to label of every installed icon pack. */
  public Map<String, String> getIconPacks() {
    PackageManager pm = context.getPackageManager();
    // The LinkedHashMap keeps PackageManager's order, and a package with several matching
    // activities appears once, with the last label read.
    Map<String, String> packs = new LinkedHashMap<>();
    for (ResolveInfo info : pm.queryIntentActivities(new Intent(THEMES_ACTION), 0)) {
      packs.put(info.activityInfo.packageName,
          info.activityInfo.applicationInfo.loadLabel(pm).toString());
    }
    return packs;
  }

  /** The distinct drawable names of the pack's appfilter, in file order. */
  public List<String> getIconNames(String pack) {
    // The set drops repeats while keeping first-seen order: entries mapping a to x, b to y and c
    // to x give x, y.
    return new ArrayList<>(new LinkedHashSet<>(getAppFilter(pack).values()));
  }

  /** The pack's drawable name for that activity, or null. */
  public String getIconName(String pack, ComponentName component) {
    // ComponentName.toString gives the form ComponentInfo{package/class}, and only an appfilter
    // component attribute written exactly that way matches.
    return getAppFilter(pack).get(component.toString());
  }

  /** The pack's drawable of that name, or null when the pack or the drawable is missing. */
  public Drawable getDrawable(String pack, String iconName) {
    Resources res = getResources(pack);
    // getIdentifier returns 0 for an unknown name, which ends in the same null result as a missing
    // pack.
    int id = res == null ? 0 : res.getIdentifier(iconName, "drawable", pack);
    return id == 0 ? null : res.getDrawable(id, null);
  }

  private Map<String, String> getAppFilter(String pack) {
    Map<String, String> filter = appFilters.get(pack);
    // A pack whose appfilter is absent or has no items is cached as an empty map, just like a pack
    // that was read successfully.
    if (filter == null) {
      // A missing pack is not kept: it may be installed later.
      Resources res = getResources(pack);
      if (res == null) {
        return Collections.emptyMap();
      }
      filter = readAppFilter(res, pack);
      appFilters.put(pack, filter);
    }
    return filter;
  }

  private Map<String, String> readAppFilter(Resources res, String pack) {
    Map<String, String> filter = new LinkedHashMap<>();
    // The file must be res/xml/appfilter inside the pack; without it the pack maps no components.
    int id = res.getIdentifier("appfilter", "xml", pack);
    if (id == 0) {
      return filter;
    }
    try (XmlResourceParser parser = res.getXml(id)) {
      for (int event = parser.getEventType(); event != XmlResourceParser.END_DOCUMENT;
          event = parser.next()) {
        // Only item start tags count; all other tags and text are stepped over.
        if (event == XmlResourceParser.START_TAG && "item".equals(parser.getName())) {
          String component = parser.getAttributeValue(null, "component");
          String drawable = parser.getAttributeValue(null, "drawable");
          // An item missing either attribute is skipped, and a repeated component keeps the last
          // drawable because put overwrites.
          if (component != null && drawable != null) {
            filter.put(component, drawable);
          }
        }
      }
    } catch (Exception e) {
      // A broken appfilter leaves the pack with what was read before the fault.
      Log.w(TAG, "Cannot read the appfilter of " + pack, e);
    }
    return filter;
  }

  // The pack's own resources; the PackageManager's copy of them can be empty.
  private Resources getResources(String pack) {
    if (TextUtils.isEmpty(pack)) {
      return null;
    }
    try {
      // Flags of 0 give a context for the pack's resources without loading its code.
      return context.createPackageContext(pack, 0).getResources();
    } catch (PackageManager.NameNotFoundException e) {
      return null;
    }
  }
}
