/*
 * Supplies a LocalBroadcastManager to the dependency graph by asking the held EyloModule to build
 * one from a Context. Each get() call pulls a Context from its provider and calls the module
 * again, since this class caches nothing. A null result fails at once instead of being injected.
 */
package com.pelratra.android.common.di.module;

import android.content.Context;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EyloModule_ProvideLocalBroadcastManagerFactory implements Factory<LocalBroadcastManager> {
  private final EyloModule module;

  private final Provider<Context> contextProvider;

  public EyloModule_ProvideLocalBroadcastManagerFactory(EyloModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public LocalBroadcastManager get() {
    // The Context is resolved when a manager is requested, not when the factory is built, so the
    // provider is only consulted at this point.
    return proxyProvideLocalBroadcastManager(module, contextProvider.get());
  }

  public static EyloModule_ProvideLocalBroadcastManagerFactory create(EyloModule module,
      Provider<Context> contextProvider) {
    return new EyloModule_ProvideLocalBroadcastManagerFactory(module, contextProvider);
  }

  public static LocalBroadcastManager proxyProvideLocalBroadcastManager(EyloModule instance,
      Context context) {
    return Preconditions.checkNotNull(instance.provideLocalBroadcastManager(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
