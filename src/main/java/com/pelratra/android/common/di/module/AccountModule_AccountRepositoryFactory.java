/*
 * Turns AccountModule.accountRepository into a Provider. It holds the module and the providers for
 * both inputs, and on each get() it pulls fresh values from those providers and asks the module
 * for a repository. Nothing is cached here, so any scoping has to come from a wrapper.
 */
package com.pelratra.android.common.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import model.account.repository.AccountRepository;
import model.account.store.AccountStore;
import model.common.network.NetworkClientInterface;

public final class AccountModule_AccountRepositoryFactory implements Factory<AccountRepository> {
  private final AccountModule module;

  private final Provider<AccountStore> accountStoreProvider;

  private final Provider<NetworkClientInterface> networkClientProvider;

  public AccountModule_AccountRepositoryFactory(AccountModule module,
      Provider<AccountStore> accountStoreProvider,
      Provider<NetworkClientInterface> networkClientProvider) {
    this.module = module;
    this.accountStoreProvider = accountStoreProvider;
    this.networkClientProvider = networkClientProvider;
  }

  @Override
  public AccountRepository get() {
    // Store and client are fetched on every call, so the caching of those two providers decides
    // whether repositories share them.
    return proxyAccountRepository(module, accountStoreProvider.get(), networkClientProvider.get());
  }

  public static AccountModule_AccountRepositoryFactory create(AccountModule module,
      Provider<AccountStore> accountStoreProvider,
      Provider<NetworkClientInterface> networkClientProvider) {
    return new AccountModule_AccountRepositoryFactory(module, accountStoreProvider, networkClientProvider);
  }

  public static AccountRepository proxyAccountRepository(AccountModule instance,
      AccountStore accountStore, NetworkClientInterface networkClient) {
    // If the module returns null, this throws a NullPointerException with the given message
    // instead of passing null into the graph.
    return Preconditions.checkNotNull(instance.accountRepository(accountStore, networkClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}
