/*
 * Supplies a TaskStore by calling the held ApplicationModule's providesTaskStore and refusing a
 * null result. get() stores nothing, so each call runs the module method anew.
 */
package com.pelratra.android.common.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import model.task.store.TaskStore;

public final class ApplicationModule_ProvidesTaskStoreFactory implements Factory<TaskStore> {
  private final ApplicationModule module;

  public ApplicationModule_ProvidesTaskStoreFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public TaskStore get() {
    return proxyProvidesTaskStore(module);
  }

  public static ApplicationModule_ProvidesTaskStoreFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvidesTaskStoreFactory(module);
  }

  /**
   * A null from providesTaskStore throws a NullPointerException carrying the quoted message.
   */
  public static TaskStore proxyProvidesTaskStore(ApplicationModule instance) {
    return Preconditions.checkNotNull(
        instance.providesTaskStore(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
