/*
 * Keeps at most one object per class in the default SharedPreferences, stored as Gson JSON under
 * the class's fully qualified name. The save method keys by the item's runtime class, while get,
 * has and remove key by the class passed in. So a subclass instance is only found under the
 * subclass. The clear method removes only the user and device entries and writes a registration
 * status value, leaving other keys intact.
 */
package com.pelratra.android.common.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import model.common.store.JsonStorageInterface;
import model.device.entity.DeviceEntity;
import model.user.entity.UserEntity;

public class JsonStorage<T> implements JsonStorageInterface<T> {

    private SharedPreferences mPreferences;

    public JsonStorage(Context context) {
        mPreferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    @Override
    public void save(T item) {
        // Saving again for the same class overwrites the earlier entry. apply writes to disk
        // asynchronously.
        mPreferences.edit().putString(item.getClass().getName(), new Gson().toJson(item)).apply();
    }

    @Override
    public T get(Class<T> type) {
        // A missing key yields a null string, for which Gson returns null.
        return new Gson().fromJson(mPreferences.getString(type.getName(), null), type);
    }

    @Override
    public void remove(Class<T> type) {
        if (has(type)) {
            mPreferences.edit().remove(type.getName()).apply();
        }
    }

    @Override
    public boolean has(Class<T> type) {
        return mPreferences.contains(type.getName());
    }

    private List<String> getClassesToClear() {
        List<String> list = new ArrayList<>();
        list.add(UserEntity.class.getName());
        list.add(DeviceEntity.class.getName());
        return list;
    }

    @Override
    public void clear() {
        SharedPreferences.Editor editor = mPreferences.edit();
        List<String> list = getClassesToClear();
        for (int i = 0; i < list.size(); i++) {
            editor.remove(list.get(i));
        }

        // Reset the stored registration status
        editor.putInt("VIALER_REGISTRATION_STATUS", 2);
        // All removals and the status write are committed together in a single apply.
        editor.apply();
    }
}
