/*
 * Supplies a RouterInterface by resolving the Application from its provider and giving it to the
 * held ApplicationModule's providesRouter, rejecting a null result. Each get() repeats both steps,
 * because the class keeps no instance of its own.
 */
package com.pelratra.android.common.di.module;

import com.pelratra.android.Application;
import com.pelratra.android.router.RouterInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvidesRouterFactory implements Factory<RouterInterface> {
  private final ApplicationModule module;

  /**
   * Keeping the provider defers getting the Application until a router is actually requested.
   */
  private final Provider<Application> applicationProvider;

  public ApplicationModule_ProvidesRouterFactory(
      ApplicationModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public RouterInterface get() {
    return proxyProvidesRouter(module, applicationProvider.get());
  }

  public static ApplicationModule_ProvidesRouterFactory create(
      ApplicationModule module, Provider<Application> applicationProvider) {
    return new ApplicationModule_ProvidesRouterFactory(module, applicationProvider);
  }

  /**
   * Static form for callers that already hold the application. A null router raises a
   * NullPointerException with the quoted message.
   */
  public static RouterInterface proxyProvidesRouter(
      ApplicationModule instance, Application application) {
    return Preconditions.checkNotNull(
        instance.providesRouter(application),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
