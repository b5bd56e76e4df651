/*
 * Typed key-value storage abstraction. Each put has a matching get whose default is returned when
 * the key is absent, alongside contains, per-key remove and a full clear.
 */
package model.common.store;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public interface PreferencesInterface {

    boolean contains(@Nonnull String key);

    void putInt(@Nonnull String key, int value);

    int getInt(@Nonnull String key, int defaultValue);

    void putLong(@Nonnull String key, long value);

    long getLong(@Nonnull String key, long defaultValue);

    void putFloat(@Nonnull String key, float value);

    float getFloat(@Nonnull String key, float defaultValue);

    /**
     * The value may be null; CredentialStore reads strings with a null default to tell an absent
     * key from a stored one.
     */
    void putString(@Nonnull String key, @Nullable String value);

    @Nullable
    String getString(@Nonnull String key, @Nullable String defaultValue);

    void putBoolean(@Nonnull String key, boolean value);

    boolean getBoolean(@Nonnull String key, boolean defaultValue);

    void remove(@Nonnull String key);

    void clear();

}
