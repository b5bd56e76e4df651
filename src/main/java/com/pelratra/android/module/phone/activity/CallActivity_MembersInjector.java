/*
 * Fills a CallActivity's injected fields from three Dagger providers. The router is set through
 * BaseActivity_MembersInjector's static setter, and the broadcast receiver manager and call
 * notifications through BaseCallActivity_MembersInjector's static setters. The providers are
 * stored when the injector is built, and values are fetched from them only when injectMembers
 * runs, one get() per provider per call.
 */
package com.pelratra.android.module.phone.activity;

import com.pelratra.android.common.activity.BaseActivity_MembersInjector;
import com.pelratra.android.common.calling.CallNotifications;
import com.pelratra.android.common.utils.BroadcastReceiverManager;
import com.pelratra.android.router.RouterInterface;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CallActivity_MembersInjector implements MembersInjector<CallActivity> {
  private final Provider<RouterInterface> routerProvider;

  private final Provider<BroadcastReceiverManager> mBroadcastReceiverManagerProvider;

  private final Provider<CallNotifications> mCallNotificationsProvider;

  public CallActivity_MembersInjector(Provider<RouterInterface> routerProvider,
      Provider<BroadcastReceiverManager> mBroadcastReceiverManagerProvider,
      Provider<CallNotifications> mCallNotificationsProvider) {
    this.routerProvider = routerProvider;
    this.mBroadcastReceiverManagerProvider = mBroadcastReceiverManagerProvider;
    this.mCallNotificationsProvider = mCallNotificationsProvider;
  }

  /**
   * Static factory that takes the same arguments in the same order as the constructor and returns
   * the injector typed as the Dagger MembersInjector interface.
   */
  public static MembersInjector<CallActivity> create(Provider<RouterInterface> routerProvider,
      Provider<BroadcastReceiverManager> mBroadcastReceiverManagerProvider,
      Provider<CallNotifications> mCallNotificationsProvider) {
    return new CallActivity_MembersInjector(routerProvider, mBroadcastReceiverManagerProvider, mCallNotificationsProvider);
  }

  @Override
  public void injectMembers(CallActivity instance) {
    // Fields declared higher in the activity hierarchy are set through the static setters of those
    // classes' injectors, so this class holds no setter of its own.
    BaseActivity_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseCallActivity_MembersInjector.injectMBroadcastReceiverManager(instance, mBroadcastReceiverManagerProvider.get());
    BaseCallActivity_MembersInjector.injectMCallNotifications(instance, mCallNotificationsProvider.get());
  }
}
