/*
 * Builds one shared set of app services from a Context: an Otto event bus, a wrapper over the
 * default shared preferences, auth and credential stores that both sit on that same wrapper, and a
 * network client fed by the auth store. The constructor order matters, because each step uses an
 * object built before it.
 */
package com.pelratra.android.common.model;

import android.content.Context;
import android.preference.PreferenceManager;

import com.pelratra.android.common.network.client.NetworkClient;
import com.pelratra.android.common.utils.SharedPreferencesWrapper;
import com.squareup.otto.Bus;

import model.authenticate.store.AuthStore;
import model.common.network.NetworkClientInterface;
import model.common.store.CredentialStore;
import model.common.store.CredentialStoreInterface;
import model.common.store.PreferencesInterface;

public class Model {

    private final Context context;
    private final Bus eventBus;
    private final AuthStore authStore;
    private final CredentialStoreInterface credentialStore;
    private final NetworkClientInterface networkClient;
    /**
     * Kept only to hand the same preferences wrapper to both stores; no getter exposes it.
     */
    private final PreferencesInterface preferencesInterface;

    public Model(Context context) {
        this.context = context;
        this.eventBus = new Bus();
        preferencesInterface = new SharedPreferencesWrapper(PreferenceManager.getDefaultSharedPreferences(context));
        this.authStore = new AuthStore(preferencesInterface);
        this.credentialStore = new CredentialStore(preferencesInterface);
        this.networkClient = new NetworkClient(authStore, context);
    }

    public Context getContext() {
        return context;
    }

    public Bus getEventBus() {
        return eventBus;
    }

    public CredentialStoreInterface getCredentialStore() {
        return credentialStore;
    }

    public NetworkClientInterface getNetworkClient() {
        return networkClient;
    }

    public AuthStore getAuthStore() {
        return authStore;
    }
}
