/*
 * Supplies the EventBus by calling the held ApplicationModule's providesEventBus and refusing a
 * null result. This class adds no caching, so whether one bus is shared comes from the module
 * method alone.
 */
package com.pelratra.android.common.di.module;

import com.pelratra.android.common.eventbus.EventBus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvidesEventBusFactory implements Factory<EventBus> {
  private final ApplicationModule module;

  public ApplicationModule_ProvidesEventBusFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public EventBus get() {
    return proxyProvidesEventBus(module);
  }

  public static ApplicationModule_ProvidesEventBusFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvidesEventBusFactory(module);
  }

  /**
   * A null from the module throws a NullPointerException with the quoted message instead of being
   * returned.
   */
  public static EventBus proxyProvidesEventBus(ApplicationModule instance) {
    return Preconditions.checkNotNull(
        instance.providesEventBus(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
