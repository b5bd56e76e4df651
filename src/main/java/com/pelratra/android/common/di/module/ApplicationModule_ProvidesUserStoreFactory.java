/*
 * Supplies a UserStore by calling the held ApplicationModule's providesUserStore and rejecting a
 * null result. No instance is cached here, so sharing depends entirely on the module method.
 */
package com.pelratra.android.common.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import model.user.store.UserStore;

public final class ApplicationModule_ProvidesUserStoreFactory implements Factory<UserStore> {
  private final ApplicationModule module;

  public ApplicationModule_ProvidesUserStoreFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public UserStore get() {
    return proxyProvidesUserStore(module);
  }

  public static ApplicationModule_ProvidesUserStoreFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvidesUserStoreFactory(module);
  }

  /**
   * A null return from the module is turned into a NullPointerException with the quoted message.
   */
  public static UserStore proxyProvidesUserStore(ApplicationModule instance) {
    return Preconditions.checkNotNull(
        instance.providesUserStore(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
