/*
 * Supplies a ContactStore by calling the held ApplicationModule's providesContactStore on each
 * get() and refusing a null result. Whether callers share one store depends on the module method,
 * because this class stores nothing but the module.
 */
package com.pelratra.android.common.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import model.contact.store.ContactStore;

public final class ApplicationModule_ProvidesContactStoreFactory implements Factory<ContactStore> {
  private final ApplicationModule module;

  public ApplicationModule_ProvidesContactStoreFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public ContactStore get() {
    return proxyProvidesContactStore(module);
  }

  public static ApplicationModule_ProvidesContactStoreFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvidesContactStoreFactory(module);
  }

  /**
   * A null from providesContactStore becomes a NullPointerException with the quoted message.
   */
  public static ContactStore proxyProvidesContactStore(ApplicationModule instance) {
    return Preconditions.checkNotNull(
        instance.providesContactStore(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
