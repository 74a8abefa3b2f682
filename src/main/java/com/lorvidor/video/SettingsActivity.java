package com.lorvidor.video;

import android.os.Bundle;
import android.preference.PreferenceActivity;

/**
 * The status notification, the download notification and the download folder, kept in the
 * pref_appname file that MainActivity and the download screens read.
 */
public class SettingsActivity extends PreferenceActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getPreferenceManager().setSharedPreferencesName(getString(R.string.pref_appname));
        addPreferencesFromResource(R.xml.preferences);
    }
}
