/*
 * Supplies a ChatStore to the dependency graph by calling the held ApplicationModule's
 * providesChatStore and rejecting a null result. get() keeps no cached copy, so every call runs
 * the module method again.
 */
package com.pelratra.android.common.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import model.chat.store.ChatStore;

public final class ApplicationModule_ProvidesChatStoreFactory implements Factory<ChatStore> {
  private final ApplicationModule module;

  public ApplicationModule_ProvidesChatStoreFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public ChatStore get() {
    return proxyProvidesChatStore(module);
  }

  public static ApplicationModule_ProvidesChatStoreFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvidesChatStoreFactory(module);
  }

  /**
   * If the module returns null, the check throws a NullPointerException carrying the quoted
   * message instead of passing null on.
   */
  public static ChatStore proxyProvidesChatStore(ApplicationModule instance) {
    return Preconditions.checkNotNull(
        instance.providesChatStore(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
