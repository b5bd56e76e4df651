/*
 * Adapts an Android SharedPreferences store to PreferencesInterface, passing each typed read
 * straight through with the caller's default. Each write, remove or clear opens its own editor for
 * that one change and commits it with apply(). apply() updates the in-memory values at once and
 * writes to disk in the background, so a later read sees the new value but a failed disk write is
 * never reported to the caller.
 */
package com.pelratra.android.common.utils;

import android.content.SharedPreferences;

import model.common.store.PreferencesInterface;

public class SharedPreferencesWrapper implements PreferencesInterface {
    private final SharedPreferences prefs;

    public SharedPreferencesWrapper(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    @Override
    public String getString(String key, String defaultValue) {
        // The default is returned only when the key is absent; a key stored under another type
        // makes SharedPreferences throw ClassCastException.
        return this.prefs.getString(key, defaultValue);
    }

    @Override
    public void putString(String key, String value) {
        // A fresh editor per call makes every put its own apply(), so setting several keys in a
        // row schedules several disk writes rather than one batch.
        SharedPreferences.Editor edit = this.prefs.edit();
        edit.putString(key, value);
        edit.apply();
    }

    @Override
    public int getInt(String key, int defaultValue) {
        return this.prefs.getInt(key, defaultValue);
    }

    @Override
    public void putInt(String key, int value) {
        SharedPreferences.Editor edit = this.prefs.edit();
        edit.putInt(key, value);
        edit.apply();
    }

    @Override
    public long getLong(String key, long defaultValue) {
        return this.prefs.getLong(key, defaultValue);
    }

    @Override
    public void putLong(String key, long value) {
        SharedPreferences.Editor edit = this.prefs.edit();
        edit.putLong(key, value);
        edit.apply();
    }

    @Override
    public float getFloat(String key, float defaultValue) {
        return this.prefs.getFloat(key, defaultValue);
    }

    @Override
    public void putFloat(String key, float value) {
        SharedPreferences.Editor edit = this.prefs.edit();
        edit.putFloat(key, value);
        edit.apply();
    }

    @Override
    public boolean getBoolean(String key, boolean defaultValue) {
        return this.prefs.getBoolean(key, defaultValue);
    }

    @Override
    public void putBoolean(String key, boolean value) {
        SharedPreferences.Editor edit = this.prefs.edit();
        edit.putBoolean(key, value);
        edit.apply();
    }

    @Override
    public boolean contains(String key) {
        return this.prefs.contains(key);
    }

    @Override
    public void remove(String key) {
        // Removing an absent key changes nothing; afterwards contains is false and every getter
        // returns its default.
        SharedPreferences.Editor edit = this.prefs.edit();
        edit.remove(key);
        edit.apply();
    }

    @Override
    public void clear() {
        SharedPreferences.Editor edit = this.prefs.edit();
        // Drops every key in the underlying preferences file, including keys written through any
        // other holder of the same SharedPreferences.
        edit.clear();
        edit.apply();
    }
}
