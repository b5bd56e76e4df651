/*
 * Supplies a MainActivity with its router. injectMembers pulls one RouterInterface from the
 * provider given at construction and passes it to the BaseActivity injection helper.
 */
package com.pelratra.android;

import com.pelratra.android.common.activity.BaseActivity_MembersInjector;
import com.pelratra.android.router.RouterInterface;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<RouterInterface> routerProvider;

  public MainActivity_MembersInjector(Provider<RouterInterface> routerProvider) {
    this.routerProvider = routerProvider;
  }

  public static MembersInjector<MainActivity> create(Provider<RouterInterface> routerProvider) {
    return new MainActivity_MembersInjector(routerProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // routerProvider.get() runs on every injectMembers call, so each injected activity receives
    // whatever instance the provider returns at that moment.
    BaseActivity_MembersInjector.injectRouter(instance, routerProvider.get());
  }
}
