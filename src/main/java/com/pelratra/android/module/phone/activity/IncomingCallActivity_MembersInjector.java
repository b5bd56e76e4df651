/*
 * Sets an IncomingCallActivity's injected fields from five Dagger providers. The router, broadcast
 * receiver manager and call notifications go through the static setters of
 * BaseActivity_MembersInjector and BaseCallActivity_MembersInjector. The keyguard manager and auth
 * repository are assigned directly to the activity's fields by this class's own static setters.
 * Each injectMembers call fetches one value from every provider, in the order router, broadcast
 * manager, notifications, keyguard manager, auth repository.
 */
package com.pelratra.android.module.phone.activity;

import android.app.KeyguardManager;

import com.pelratra.android.common.activity.BaseActivity_MembersInjector;
import com.pelratra.android.common.calling.CallNotifications;
import com.pelratra.android.common.utils.BroadcastReceiverManager;
import com.pelratra.android.router.RouterInterface;

import dagger.MembersInjector;

import javax.inject.Provider;

import model.authenticate.repository.AuthRepository;

public final class IncomingCallActivity_MembersInjector implements MembersInjector<IncomingCallActivity> {
  private final Provider<RouterInterface> routerProvider;

  private final Provider<BroadcastReceiverManager> mBroadcastReceiverManagerProvider;

  private final Provider<CallNotifications> mCallNotificationsProvider;

  private final Provider<KeyguardManager> mKeyguardManagerProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  public IncomingCallActivity_MembersInjector(Provider<RouterInterface> routerProvider,
      Provider<BroadcastReceiverManager> mBroadcastReceiverManagerProvider,
      Provider<CallNotifications> mCallNotificationsProvider,
      Provider<KeyguardManager> mKeyguardManagerProvider,
      Provider<AuthRepository> authRepositoryProvider) {
    this.routerProvider = routerProvider;
    this.mBroadcastReceiverManagerProvider = mBroadcastReceiverManagerProvider;
    this.mCallNotificationsProvider = mCallNotificationsProvider;
    this.mKeyguardManagerProvider = mKeyguardManagerProvider;
    this.authRepositoryProvider = authRepositoryProvider;
  }

  /**
   * Static factory that forwards its five providers to the constructor in the same order.
   */
  public static MembersInjector<IncomingCallActivity> create(Provider<RouterInterface> routerProvider,
      Provider<BroadcastReceiverManager> mBroadcastReceiverManagerProvider,
      Provider<CallNotifications> mCallNotificationsProvider,
      Provider<KeyguardManager> mKeyguardManagerProvider,
      Provider<AuthRepository> authRepositoryProvider) {
    return new IncomingCallActivity_MembersInjector(routerProvider, mBroadcastReceiverManagerProvider, mCallNotificationsProvider, mKeyguardManagerProvider, authRepositoryProvider);
  }

  @Override
  public void injectMembers(IncomingCallActivity instance) {
    // The three fields inherited from base classes are set first, then the two that
    // IncomingCallActivity declares itself.
    BaseActivity_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseCallActivity_MembersInjector.injectMBroadcastReceiverManager(instance, mBroadcastReceiverManagerProvider.get());
    BaseCallActivity_MembersInjector.injectMCallNotifications(instance, mCallNotificationsProvider.get());
    injectMKeyguardManager(instance, mKeyguardManagerProvider.get());
    injectAuthRepository(instance, authRepositoryProvider.get());
  }

  /**
   * Public and static, so a caller can set this one field without running the full injection; each
   * call replaces any earlier value.
   */
  public static void injectMKeyguardManager(IncomingCallActivity instance,
      KeyguardManager mKeyguardManager) {
    instance.mKeyguardManager = mKeyguardManager;
  }

  /**
   * Stores the given repository on the activity exactly as passed in.
   */
  public static void injectAuthRepository(IncomingCallActivity instance,
      AuthRepository authRepository) {
    instance.authRepository = authRepository;
  }
}
