/*
 * Supplies the AuthStore created in the ApplicationModule constructor, the same object the network
 * client was built with. The component caches it through DoubleCheck and reads it when building an
 * AuthRepository. The proxy rejects a null store.
 */
package com.pelratra.android.common.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import model.authenticate.store.AuthStore;

public final class ApplicationModule_ProvidesAuthStoreFactory implements Factory<AuthStore> {
  private final ApplicationModule module;

  public ApplicationModule_ProvidesAuthStoreFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public AuthStore get() {
    return proxyProvidesAuthStore(module);
  }

  public static ApplicationModule_ProvidesAuthStoreFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvidesAuthStoreFactory(module);
  }

  public static AuthStore proxyProvidesAuthStore(ApplicationModule instance) {
    return Preconditions.checkNotNull(instance.providesAuthStore(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
