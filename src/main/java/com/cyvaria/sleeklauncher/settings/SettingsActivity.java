/*
 * Settings screen. The activity hosts PrefsFragment, which loads the preference XML, fills the
 * icon pack list with a none entry plus the installed packs, and wires the reset preference to
 * delete every IconPrefs row. ListPreference writes the chosen pack to the default preferences,
 * where MainActivity reads it.
 */
package com.cyvaria.sleeklauncher.settings;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.preference.ListPreference;
import android.preference.PreferenceFragment;

import com.cyvaria.sleeklauncher.R;
import com.cyvaria.sleeklauncher.data.room.IconPrefsDao;
import com.cyvaria.sleeklauncher.iconutils.IconPackManager;

import dagger.android.AndroidInjection;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class SettingsActivity extends Activity {
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    AndroidInjection.inject(this);
    super.onCreate(savedInstanceState);
    // The fragment is added only on a fresh start; after recreation the fragment manager restores
    // it, and adding again would replace the restored one.
    if (savedInstanceState == null) {
      getFragmentManager().beginTransaction()
          .replace(android.R.id.content, new PrefsFragment())
          .commit();
    }
  }

  /**
   * The icon pack, the background and the reset of every app's customisation.
   */
  public static class PrefsFragment extends PreferenceFragment {
    @Inject
    IconPrefsDao iconPrefsDao;

    @Override
    public void onAttach(Context context) {
      // Injection comes before super.onAttach, so iconPrefsDao is set before onCreate wires the
      // reset listener that uses it.
      AndroidInjection.inject(this);
      super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      addPreferencesFromResource(R.xml.preferences);

      // "none" (an empty value), then the packs installed now.
      List<CharSequence> labels = new ArrayList<>();
      List<CharSequence> packages = new ArrayList<>();
      labels.add(getString(R.string.none));
      // This empty value matches MainActivity's default for no pack.
      packages.add("");
      // Packs are queried each time the fragment is created, so packs installed later appear the
      // next time settings opens.
      for (Map.Entry<String, String> pack : new IconPackManager(getActivity()).getIconPacks().entrySet()) {
        packages.add(pack.getKey());
        labels.add(pack.getValue());
      }
      ListPreference iconPack =
          (ListPreference) findPreference(getString(R.string.pref_icon_pack_key));
      iconPack.setEntries(labels.toArray(new CharSequence[0]));
      iconPack.setEntryValues(packages.toArray(new CharSequence[0]));

      findPreference(getString(R.string.pref_reset_key)).setOnPreferenceClickListener(preference -> {
        iconPrefsDao.resetIconPrefs();
        return true;
      });
    }
  }
}
