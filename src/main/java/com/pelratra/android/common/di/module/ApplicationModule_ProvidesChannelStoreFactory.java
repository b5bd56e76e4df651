/*
 * Makes providesChannelStore() available as a Factory. get() delegates to
 * proxyProvidesChannelStore, which calls the module and throws a NullPointerException with the
 * fixed message if the module returns null. Otherwise it returns the ChannelStore created in the
 * module constructor.
 */
package com.pelratra.android.common.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import model.channel.store.ChannelStore;

public final class ApplicationModule_ProvidesChannelStoreFactory implements Factory<ChannelStore> {
  private final ApplicationModule module;

  public ApplicationModule_ProvidesChannelStoreFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public ChannelStore get() {
    return proxyProvidesChannelStore(module);
  }

  public static ApplicationModule_ProvidesChannelStoreFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvidesChannelStoreFactory(module);
  }

  public static ChannelStore proxyProvidesChannelStore(ApplicationModule instance) {
    return Preconditions.checkNotNull(instance.providesChannelStore(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
