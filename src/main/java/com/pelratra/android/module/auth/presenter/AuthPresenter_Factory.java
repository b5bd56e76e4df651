/*
 * Creates AuthPresenter instances for dependency injection. get() takes one value from each of the
 * four providers, in constructor order, and builds a new presenter on every call, so this class
 * keeps no instance of its own. create wraps the four providers into a factory, and
 * newAuthPresenter builds a presenter straight from ready values without going through providers.
 */
package com.pelratra.android.module.auth.presenter;

import com.pelratra.android.router.RouterInterface;

import dagger.internal.Factory;

import javax.inject.Provider;

import model.account.repository.AccountRepository;
import model.authenticate.repository.AuthRepository;
import model.user.repository.UserRepository;

public final class AuthPresenter_Factory implements Factory<AuthPresenter> {
  /**
   * Holds one provider per constructor argument; each is read only when get() runs, not when the
   * factory is built.
   */
  private final Provider<RouterInterface> routerProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public AuthPresenter_Factory(
      Provider<RouterInterface> routerProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.routerProvider = routerProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public AuthPresenter get() {
    return new AuthPresenter(
        routerProvider.get(),
        authRepositoryProvider.get(),
        accountRepositoryProvider.get(),
        userRepositoryProvider.get());
  }

  /**
   * Takes the same four providers as the constructor, in the same order.
   */
  public static AuthPresenter_Factory create(
      Provider<RouterInterface> routerProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new AuthPresenter_Factory(
        routerProvider,
        authRepositoryProvider,
        accountRepositoryProvider,
        userRepositoryProvider);
  }

  /**
   * Builds a presenter directly from ready values, for callers that already hold the dependencies
   * and need no providers.
   */
  public static AuthPresenter newAuthPresenter(
      RouterInterface router,
      AuthRepository authRepository,
      AccountRepository accountRepository,
      UserRepository userRepository) {
    return new AuthPresenter(router, authRepository, accountRepository, userRepository);
  }
}
