/*
 * Fills the injectable fields of an AuthActivity: injectMembers sets the router through the base
 * activity's injector, then sets the authRepository field, taking each value from its provider on
 * every call. The static create builds the injector from two providers, and injectAuthRepository
 * sets the field directly from a ready value.
 */
package com.pelratra.android.module.auth.activitity;

import com.pelratra.android.common.activity.BaseActivity_MembersInjector;
import com.pelratra.android.router.RouterInterface;

import dagger.MembersInjector;

import javax.inject.Provider;

import model.authenticate.repository.AuthRepository;

public final class AuthActivity_MembersInjector
    implements MembersInjector<AuthActivity> {

  private final Provider<RouterInterface> routerProvider;


  private final Provider<AuthRepository> authRepositoryProvider;

  public AuthActivity_MembersInjector(
      Provider<RouterInterface> routerProvider,
      Provider<AuthRepository> authRepositoryProvider) {
    this.routerProvider = routerProvider;
    this.authRepositoryProvider = authRepositoryProvider;
  }

  public static MembersInjector<AuthActivity> create(
      Provider<RouterInterface> routerProvider,
      Provider<AuthRepository> authRepositoryProvider) {
    return new AuthActivity_MembersInjector(routerProvider,
        authRepositoryProvider);
  }

  @Override
  public void injectMembers(AuthActivity instance) {
    // The base-class router is set before this class's own field.
    BaseActivity_MembersInjector.injectRouter(instance, routerProvider.get());
    injectAuthRepository(instance, authRepositoryProvider.get());
  }

  public static void injectAuthRepository(AuthActivity instance,
      AuthRepository authRepository) {
    // Writes straight to the package-visible field, so AuthActivity must stay in this package with
    // that field non-private.
    instance.authRepository = authRepository;
  }
}
