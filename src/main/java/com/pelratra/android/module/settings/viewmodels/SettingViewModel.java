/*
 * Holds a settings row's title and icon for display; both are set once in the constructor and
 * never change.
 */
package com.pelratra.android.module.settings.viewmodels;

import android.graphics.drawable.Drawable;

/**
 * One row of the settings menu: its title and icon (the key is not kept).
 */
public class SettingViewModel {

    private String name;
    private Drawable icon;

    public SettingViewModel(String key, String name, Drawable icon) {
        this.name = name;
        this.icon = icon;
    }

    public String getName() {
        return name;
    }

    public Drawable getIcon() {
        return icon;
    }
}
