/*
 * Tells the graph to build an AuthRepository from an AuthStore and a NetworkClientInterface that
 * are resolved elsewhere. Each call creates a new repository.
 */
package com.pelratra.android.common.di.module;

import dagger.Provides;

import model.authenticate.repository.AuthRepository;
import model.authenticate.store.AuthStore;
import model.common.network.NetworkClientInterface;

@dagger.Module
public class AuthModule {

    @Provides
    AuthRepository authRepository(AuthStore authStore, NetworkClientInterface networkClient) {
        return new AuthRepository(authStore, networkClient);
    }
}
