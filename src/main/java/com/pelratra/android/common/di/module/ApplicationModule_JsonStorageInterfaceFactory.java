/*
 * Wraps ApplicationModule.jsonStorageInterface() as a Factory. get() routes through the static
 * proxy, which calls the module and throws a NullPointerException with a fixed message if the
 * module returns null. The module returns the storage built in its constructor, so repeated get()
 * calls yield the same object.
 */
package com.pelratra.android.common.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import model.common.store.JsonStorageInterface;

public final class ApplicationModule_JsonStorageInterfaceFactory implements Factory<JsonStorageInterface> {
  private final ApplicationModule module;

  public ApplicationModule_JsonStorageInterfaceFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public JsonStorageInterface get() {
    return proxyJsonStorageInterface(module);
  }

  public static ApplicationModule_JsonStorageInterfaceFactory create(ApplicationModule module) {
    return new ApplicationModule_JsonStorageInterfaceFactory(module);
  }

  public static JsonStorageInterface proxyJsonStorageInterface(ApplicationModule instance) {
    return Preconditions.checkNotNull(instance.jsonStorageInterface(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
