/*
 * Supplies a NetworkClientInterface by fetching the Application from its provider and passing it
 * to the held ApplicationModule's providesNetworkClient, which must not return null. Nothing is
 * cached here: each get() resolves the application again and calls the module method again.
 */
package com.pelratra.android.common.di.module;

import com.pelratra.android.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import model.common.network.NetworkClientInterface;

public final class ApplicationModule_ProvidesNetworkClientFactory
    implements Factory<NetworkClientInterface> {
  private final ApplicationModule module;

  /**
   * Held as a provider rather than an Application, so the application is looked up only when a
   * client is requested.
   */
  private final Provider<Application> applicationProvider;

  public ApplicationModule_ProvidesNetworkClientFactory(
      ApplicationModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public NetworkClientInterface get() {
    // The application is resolved first, then handed to the module, on every call.
    return proxyProvidesNetworkClient(module, applicationProvider.get());
  }

  public static ApplicationModule_ProvidesNetworkClientFactory create(
      ApplicationModule module, Provider<Application> applicationProvider) {
    return new ApplicationModule_ProvidesNetworkClientFactory(module, applicationProvider);
  }

  /**
   * Takes an already resolved Application, so callers with one in hand can bypass the provider. A
   * null client throws a NullPointerException.
   */
  public static NetworkClientInterface proxyProvidesNetworkClient(
      ApplicationModule instance, Application application) {
    return Preconditions.checkNotNull(
        instance.providesNetworkClient(application),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
