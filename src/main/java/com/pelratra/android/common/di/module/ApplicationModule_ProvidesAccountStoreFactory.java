/*
 * Turns providesAccountStore() into a Factory whose get() calls the static proxy, which
 * null-checks the module's result. The module hands back the store made in its constructor, so
 * every get() returns that same AccountStore, with or without a DoubleCheck wrapper.
 */
package com.pelratra.android.common.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import model.account.store.AccountStore;

public final class ApplicationModule_ProvidesAccountStoreFactory implements Factory<AccountStore> {
  private final ApplicationModule module;

  public ApplicationModule_ProvidesAccountStoreFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public AccountStore get() {
    return proxyProvidesAccountStore(module);
  }

  public static ApplicationModule_ProvidesAccountStoreFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvidesAccountStoreFactory(module);
  }

  public static AccountStore proxyProvidesAccountStore(ApplicationModule instance) {
    return Preconditions.checkNotNull(instance.providesAccountStore(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
