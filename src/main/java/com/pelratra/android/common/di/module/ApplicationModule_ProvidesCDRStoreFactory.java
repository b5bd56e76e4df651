/*
 * Supplies the module's CDRStore through get() and the static proxy. The store is built once in
 * the module constructor, so repeated calls return one object. A null result throws a
 * NullPointerException with the fixed message.
 */
package com.pelratra.android.common.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import model.cdr.store.CDRStore;

public final class ApplicationModule_ProvidesCDRStoreFactory implements Factory<CDRStore> {
  private final ApplicationModule module;

  public ApplicationModule_ProvidesCDRStoreFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public CDRStore get() {
    return proxyProvidesCDRStore(module);
  }

  public static ApplicationModule_ProvidesCDRStoreFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvidesCDRStoreFactory(module);
  }

  public static CDRStore proxyProvidesCDRStore(ApplicationModule instance) {
    return Preconditions.checkNotNull(instance.providesCDRStore(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
