/*
 * Supplies a DeviceStore by calling the held ApplicationModule's providesDeviceStore and rejecting
 * a null result. get() caches nothing, so each call runs the module method once more and returns
 * whatever it builds.
 */
package com.pelratra.android.common.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import model.device.store.DeviceStore;

public final class ApplicationModule_ProvidesDeviceStoreFactory implements Factory<DeviceStore> {
  private final ApplicationModule module;

  public ApplicationModule_ProvidesDeviceStoreFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public DeviceStore get() {
    return proxyProvidesDeviceStore(module);
  }

  public static ApplicationModule_ProvidesDeviceStoreFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvidesDeviceStoreFactory(module);
  }

  /**
   * Static so code that already holds the module can skip the factory object. A null return throws
   * a NullPointerException.
   */
  public static DeviceStore proxyProvidesDeviceStore(ApplicationModule instance) {
    return Preconditions.checkNotNull(
        instance.providesDeviceStore(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
