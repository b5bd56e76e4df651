/*
 * Fills BaseCallActivity's Dagger-injected fields from three providers. injectMembers sets the
 * router through BaseActivity_MembersInjector, then sets the broadcast receiver manager and the
 * call notifications through this class's static helpers. Each provider's get() is called once per
 * injectMembers call.
 */
package com.pelratra.android.module.phone.activity;

import com.pelratra.android.common.activity.BaseActivity_MembersInjector;
import com.pelratra.android.common.calling.CallNotifications;
import com.pelratra.android.common.utils.BroadcastReceiverManager;
import com.pelratra.android.router.RouterInterface;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseCallActivity_MembersInjector implements MembersInjector<BaseCallActivity> {
  private final Provider<RouterInterface> routerProvider;

  private final Provider<BroadcastReceiverManager> mBroadcastReceiverManagerProvider;

  private final Provider<CallNotifications> mCallNotificationsProvider;

  public BaseCallActivity_MembersInjector(
      Provider<RouterInterface> routerProvider,
      Provider<BroadcastReceiverManager> mBroadcastReceiverManagerProvider,
      Provider<CallNotifications> mCallNotificationsProvider) {
    this.routerProvider = routerProvider;
    this.mBroadcastReceiverManagerProvider = mBroadcastReceiverManagerProvider;
    this.mCallNotificationsProvider = mCallNotificationsProvider;
  }

  /**
   * Same result as the constructor. The providers are only stored here and are not resolved until
   * injectMembers runs.
   */
  public static MembersInjector<BaseCallActivity> create(
      Provider<RouterInterface> routerProvider,
      Provider<BroadcastReceiverManager> mBroadcastReceiverManagerProvider,
      Provider<CallNotifications> mCallNotificationsProvider) {
    return new BaseCallActivity_MembersInjector(
        routerProvider, mBroadcastReceiverManagerProvider, mCallNotificationsProvider);
  }

  @Override
  public void injectMembers(BaseCallActivity instance) {
    // The router is set through the parent activity's injector, so the inherited field is filled
    // along with this class's own fields.
    BaseActivity_MembersInjector.injectRouter(instance, routerProvider.get());
    injectMBroadcastReceiverManager(instance, mBroadcastReceiverManagerProvider.get());
    injectMCallNotifications(instance, mCallNotificationsProvider.get());
  }

  /**
   * Writes straight to the activity's field with no null check, so it can be called alone, for
   * example to put a single replacement object into one field.
   */
  public static void injectMBroadcastReceiverManager(
      BaseCallActivity instance, BroadcastReceiverManager mBroadcastReceiverManager) {
    instance.mBroadcastReceiverManager = mBroadcastReceiverManager;
  }

  public static void injectMCallNotifications(
      BaseCallActivity instance, CallNotifications mCallNotifications) {
    instance.mCallNotifications = mCallNotifications;
  }
}
