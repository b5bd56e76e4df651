/*
 * Supplies SettingsPresenter instances through the dagger Factory interface. It holds three
 * Providers, for the router, the account repository and the user repository. Each get() pulls one
 * value from every provider and passes them to the SettingsPresenter constructor.
 */
package com.pelratra.android.module.settings.presenter;

import com.pelratra.android.router.RouterInterface;

import dagger.internal.Factory;

import javax.inject.Provider;

import model.account.repository.AccountRepository;
import model.user.repository.UserRepository;

public final class SettingsPresenter_Factory implements Factory<SettingsPresenter> {
  private final Provider<RouterInterface> routerProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public SettingsPresenter_Factory(
      Provider<RouterInterface> routerProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.routerProvider = routerProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public SettingsPresenter get() {
    // Each call asks every provider again and builds a new presenter, so no instance is kept here.
    return newSettingsPresenter(routerProvider.get(), accountRepositoryProvider.get(), userRepositoryProvider.get());
  }

  public static SettingsPresenter_Factory create(
      Provider<RouterInterface> routerProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new SettingsPresenter_Factory(routerProvider, accountRepositoryProvider, userRepositoryProvider);
  }

  /**
   * Builds a presenter from dependencies that are already resolved. This is the same step get()
   * performs after reading its providers.
   */
  public static SettingsPresenter newSettingsPresenter(RouterInterface router, AccountRepository accountRepository, UserRepository userRepository) {
    return new SettingsPresenter(router, accountRepository, userRepository);
  }
}
