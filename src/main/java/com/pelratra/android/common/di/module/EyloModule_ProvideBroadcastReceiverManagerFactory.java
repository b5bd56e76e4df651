/*
 * Supplies a BroadcastReceiverManager by resolving a LocalBroadcastManager and a Context from
 * their providers and passing both to EyloModule's provideBroadcastReceiverManager. A null result
 * is rejected with a NullPointerException. Both inputs are resolved again on every get(), since
 * this class caches nothing.
 */
package com.pelratra.android.common.di.module;

import android.content.Context;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.pelratra.android.common.utils.BroadcastReceiverManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EyloModule_ProvideBroadcastReceiverManagerFactory
    implements Factory<BroadcastReceiverManager> {
  private final EyloModule module;

  /**
   * Stored as providers rather than instances, so neither the broadcast manager nor the context is
   * fetched until a manager is requested.
   */
  private final Provider<LocalBroadcastManager> localBroadcastManagerProvider;

  private final Provider<Context> contextProvider;

  public EyloModule_ProvideBroadcastReceiverManagerFactory(
      EyloModule module,
      Provider<LocalBroadcastManager> localBroadcastManagerProvider,
      Provider<Context> contextProvider) {
    this.module = module;
    this.localBroadcastManagerProvider = localBroadcastManagerProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public BroadcastReceiverManager get() {
    // Arguments are resolved in order, the local broadcast manager first and then the context.
    return proxyProvideBroadcastReceiverManager(
        module, localBroadcastManagerProvider.get(), contextProvider.get());
  }

  public static EyloModule_ProvideBroadcastReceiverManagerFactory create(
      EyloModule module,
      Provider<LocalBroadcastManager> localBroadcastManagerProvider,
      Provider<Context> contextProvider) {
    return new EyloModule_ProvideBroadcastReceiverManagerFactory(
        module, localBroadcastManagerProvider, contextProvider);
  }

  /**
   * Lets code that already holds both instances bypass the providers while keeping the non-null
   * rule on the module's result.
   */
  public static BroadcastReceiverManager proxyProvideBroadcastReceiverManager(
      EyloModule instance, LocalBroadcastManager localBroadcastManager, Context context) {
    return Preconditions.checkNotNull(
        instance.provideBroadcastReceiverManager(localBroadcastManager, context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
