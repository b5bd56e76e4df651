/*
 * Fills the router field of a BaseActivity. injectMembers takes a RouterInterface from the
 * provider on each call and passes it to injectRouter, which assigns the field directly.
 */
package com.pelratra.android.common.activity;

import com.pelratra.android.router.RouterInterface;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  private final Provider<RouterInterface> routerProvider;

  public BaseActivity_MembersInjector(Provider<RouterInterface> routerProvider) {
    this.routerProvider = routerProvider;
  }

  public static MembersInjector<BaseActivity> create(Provider<RouterInterface> routerProvider) {
    return new BaseActivity_MembersInjector(routerProvider);
  }

  @Override
  public void injectMembers(BaseActivity instance) {
    injectRouter(instance, routerProvider.get());
  }

  /**
   * Static, so the field can be set without an injector or provider; the router is assigned as
   * given, with no null check.
   */
  public static void injectRouter(BaseActivity instance, RouterInterface router) {
    instance.router = router;
  }
}
