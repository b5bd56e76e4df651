/*
 * Supplies an AuthRepository by resolving an AuthStore and a NetworkClientInterface from their
 * providers and passing both to AuthModule.authRepository. That method creates a fresh repository
 * on every call. The result is checked for null, and get() caches nothing.
 */
package com.pelratra.android.common.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import model.authenticate.repository.AuthRepository;
import model.authenticate.store.AuthStore;
import model.common.network.NetworkClientInterface;

public final class AuthModule_AuthRepositoryFactory implements Factory<AuthRepository> {
  private final AuthModule module;

  /**
   * Both dependencies are kept as providers, so neither is resolved until get() runs.
   */
  private final Provider<AuthStore> authStoreProvider;

  private final Provider<NetworkClientInterface> networkClientProvider;

  public AuthModule_AuthRepositoryFactory(
      AuthModule module,
      Provider<AuthStore> authStoreProvider,
      Provider<NetworkClientInterface> networkClientProvider) {
    this.module = module;
    this.authStoreProvider = authStoreProvider;
    this.networkClientProvider = networkClientProvider;
  }

  @Override
  public AuthRepository get() {
    // The store is resolved before the network client on every call. Each provider's own scope
    // decides whether the same instance comes back each time.
    return proxyAuthRepository(module, authStoreProvider.get(), networkClientProvider.get());
  }

  public static AuthModule_AuthRepositoryFactory create(
      AuthModule module,
      Provider<AuthStore> authStoreProvider,
      Provider<NetworkClientInterface> networkClientProvider) {
    return new AuthModule_AuthRepositoryFactory(
        module, authStoreProvider, networkClientProvider);
  }

  /**
   * Static entry for callers that already hold both dependencies. It skips the providers but keeps
   * the null check, which throws a NullPointerException.
   */
  public static AuthRepository proxyAuthRepository(
      AuthModule instance, AuthStore authStore, NetworkClientInterface networkClient) {
    return Preconditions.checkNotNull(
        instance.authRepository(authStore, networkClient),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
