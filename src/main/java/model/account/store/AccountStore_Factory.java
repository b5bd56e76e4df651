/*
 * Dagger factory for AccountStore. Each call to get builds a new store from the current values of
 * its two providers, while newAccountStore builds one directly from given instances.
 */
package model.account.store;

import dagger.internal.Factory;

import javax.inject.Provider;

import model.common.store.JsonStorageInterface;
import model.common.store.PreferencesInterface;

public final class AccountStore_Factory implements Factory<AccountStore> {
    /**
     * Providers are read on every get call, not once at construction.
     */
    private final Provider<PreferencesInterface> preferencesInterfaceProvider;
    private final Provider<JsonStorageInterface> jsonStorageInterfaceProvider;

    public AccountStore_Factory(
            Provider<PreferencesInterface> preferencesInterfaceProvider,
            Provider<JsonStorageInterface> jsonStorageInterfaceProvider) {
        this.preferencesInterfaceProvider = preferencesInterfaceProvider;
        this.jsonStorageInterfaceProvider = jsonStorageInterfaceProvider;
    }

    @Override
    public AccountStore get() {
        // Arguments are passed in constructor order: preferences first, then JSON storage.
        return new AccountStore(
                preferencesInterfaceProvider.get(),
                jsonStorageInterfaceProvider.get());
    }

    /**
     * Static entry point that wraps the two providers in a new factory.
     */
    public static AccountStore_Factory create(
            Provider<PreferencesInterface> preferencesInterfaceProvider,
            Provider<JsonStorageInterface> jsonStorageInterfaceProvider) {
        return new AccountStore_Factory(
                preferencesInterfaceProvider,
                jsonStorageInterfaceProvider);
    }

    /**
     * Builds a store directly from ready instances, with no providers involved.
     */
    public static AccountStore newAccountStore(
            PreferencesInterface prefs, JsonStorageInterface jsonStorageInterface) {
        return new AccountStore(prefs, jsonStorageInterface);
    }
}
