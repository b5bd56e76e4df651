/*
 * Builds IncomingCallPresenter objects for the dependency graph. get() takes a router from the
 * provider and passes it to the constructor, while create and newIncomingCallPresenter are static
 * entry points for wrapping a provider or building from a router directly.
 */
package com.pelratra.android.module.phone.presenter;

import com.pelratra.android.router.RouterInterface;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IncomingCallPresenter_Factory implements Factory<IncomingCallPresenter> {
  private final Provider<RouterInterface> routerProvider;

  public IncomingCallPresenter_Factory(Provider<RouterInterface> routerProvider) {
    this.routerProvider = routerProvider;
  }

  @Override
  public IncomingCallPresenter get() {
    return newIncomingCallPresenter(routerProvider.get());
  }

  public static IncomingCallPresenter_Factory create(Provider<RouterInterface> routerProvider) {
    return new IncomingCallPresenter_Factory(routerProvider);
  }

  public static IncomingCallPresenter newIncomingCallPresenter(RouterInterface router) {
    return new IncomingCallPresenter(router);
  }
}
