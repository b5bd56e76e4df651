/*
 * Produces NotificationHelper objects for injection by passing a provider-supplied Context into
 * EyloModule.provideNotificationHelper. get() and the static proxy share one path: get() resolves
 * the Context, then the proxy calls the module and rejects a null result.
 */
package com.pelratra.android.common.di.module;

import android.content.Context;

import com.pelratra.android.common.utils.NotificationHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EyloModule_ProvideNotificationHelperFactory implements Factory<NotificationHelper> {
  private final EyloModule module;

  private final Provider<Context> contextProvider;

  public EyloModule_ProvideNotificationHelperFactory(EyloModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public NotificationHelper get() {
    return proxyProvideNotificationHelper(module, contextProvider.get());
  }

  public static EyloModule_ProvideNotificationHelperFactory create(EyloModule module,
      Provider<Context> contextProvider) {
    return new EyloModule_ProvideNotificationHelperFactory(module, contextProvider);
  }

  /**
   * Static entry point that takes an already resolved Context, letting callers skip the Provider
   * and go straight to the module.
   */
  public static NotificationHelper proxyProvideNotificationHelper(EyloModule instance,
      Context context) {
    return Preconditions.checkNotNull(instance.provideNotificationHelper(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
