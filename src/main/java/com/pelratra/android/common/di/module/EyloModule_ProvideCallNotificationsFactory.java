/*
 * Supplies CallNotifications by resolving a NotificationHelper and a Context from their providers
 * and passing them to EyloModule's provideCallNotifications. A null result is refused with a
 * NullPointerException. Nothing is cached, so each get() resolves both inputs and calls the module
 * method again.
 */
package com.pelratra.android.common.di.module;

import android.content.Context;

import com.pelratra.android.common.calling.CallNotifications;
import com.pelratra.android.common.utils.NotificationHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EyloModule_ProvideCallNotificationsFactory
    implements Factory<CallNotifications> {
  private final EyloModule module;

  /**
   * Held as a provider, so the helper is resolved lazily on each request rather than when the
   * factory is built.
   */
  private final Provider<NotificationHelper> notificationHelperProvider;

  private final Provider<Context> contextProvider;

  public EyloModule_ProvideCallNotificationsFactory(
      EyloModule module,
      Provider<NotificationHelper> notificationHelperProvider,
      Provider<Context> contextProvider) {
    this.module = module;
    this.notificationHelperProvider = notificationHelperProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public CallNotifications get() {
    // The notification helper is resolved before the context, and both are fetched on every call.
    return proxyProvideCallNotifications(
        module, notificationHelperProvider.get(), contextProvider.get());
  }

  public static EyloModule_ProvideCallNotificationsFactory create(
      EyloModule module,
      Provider<NotificationHelper> notificationHelperProvider,
      Provider<Context> contextProvider) {
    return new EyloModule_ProvideCallNotificationsFactory(
        module, notificationHelperProvider, contextProvider);
  }

  /**
   * Static path for callers that already have both arguments. A null from the module throws a
   * NullPointerException with the quoted message.
   */
  public static CallNotifications proxyProvideCallNotifications(
      EyloModule instance, NotificationHelper notificationHelper, Context context) {
    return Preconditions.checkNotNull(
        instance.provideCallNotifications(notificationHelper, context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
