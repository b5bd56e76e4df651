/*
 * Two boolean flags, each with a getter that reads its key and a setter that writes it. Every
 * instance reads the same default store, so a value set through one instance is seen by any other.
 */
package com.pelratra.android.common.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * The app's local settings, in the default shared preferences. Both flags are off until set.
 */
public class PreferencesWrapper {
    private static final String PREF_3G = "use_3g";
    private static final String PREF_STUN = "use_stun";

    private final SharedPreferences mPreferences;

    public PreferencesWrapper(Context context) {
        mPreferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public boolean has3GEnabled() {
        return mPreferences.getBoolean(PREF_3G, false);
    }

    public void set3GEnabled(boolean enabled) {
        // apply() updates the in-memory values at once and writes to disk in the background, so a
        // read right after this sees the new value.
        mPreferences.edit().putBoolean(PREF_3G, enabled).apply();
    }

    public boolean hasStunEnabled() {
        return mPreferences.getBoolean(PREF_STUN, false);
    }

    public void setStunEnabled(boolean enabled) {
        mPreferences.edit().putBoolean(PREF_STUN, enabled).apply();
    }
}
