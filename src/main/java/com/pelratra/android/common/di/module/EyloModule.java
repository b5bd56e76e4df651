/*
 * Dagger module for SipService and the call screens. Every provider builds or looks up its object
 * from the context passed to the constructor, which Application passes as itself. Because nothing
 * is scoped, SipConfig, IpSwitchMonitor, BroadcastReceiverManager, PreferencesWrapper and the
 * other helpers are new on each injection. LocalBroadcastManager.getInstance, by contrast, returns
 * one process-wide instance. The entity providers read JsonStorage afresh on each request.
 */
package com.pelratra.android.common.di.module;

import android.app.KeyguardManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.preference.PreferenceManager;
import android.telephony.TelephonyManager;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.pelratra.android.common.calling.CallNotifications;
import com.pelratra.android.common.sip.IpSwitchMonitor;
import com.pelratra.android.common.sip.SipConfig;
import com.pelratra.android.common.utils.BroadcastReceiverManager;
import com.pelratra.android.common.utils.ConnectivityHelper;
import com.pelratra.android.common.utils.JsonStorage;
import com.pelratra.android.common.utils.NetworkUtil;
import com.pelratra.android.common.utils.NotificationHelper;
import com.pelratra.android.common.utils.PreferencesWrapper;

import dagger.Provides;

import model.device.entity.DeviceEntity;
import model.user.entity.UserEntity;

/**
 * The calling side's objects, built from the application context. Unscoped: each request builds
 * a new one.
 */
@dagger.Module
public class EyloModule {
    private final Context mContext;

    public EyloModule(Context context) {
        mContext = context;
    }

    /**
     * Every provider below that takes a Context receives this one object.
     */
    @Provides
    Context provideContext() {
        return mContext;
    }

    @Provides
    LocalBroadcastManager provideLocalBroadcastManager(Context context) {
        // The process-wide local manager, so every BroadcastReceiverManager built here wraps the
        // same instance even though each is a new object.
        return LocalBroadcastManager.getInstance(context);
    }

    @Provides
    BroadcastReceiverManager provideBroadcastReceiverManager(LocalBroadcastManager localBroadcastManager, Context context) {
        return new BroadcastReceiverManager(localBroadcastManager, context);
    }

    @Provides
    NotificationHelper provideNotificationHelper(Context context) {
        return new NotificationHelper();
    }

    @Provides
    CallNotifications provideCallNotifications(NotificationHelper notificationHelper, Context context) {
        return new CallNotifications();
    }

    @Provides
    KeyguardManager provideKeyguardManager(Context context) {
        return (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
    }

    @Provides
    PreferencesWrapper providePreferences(Context context) {
        return new PreferencesWrapper(context);
    }

    @Provides
    SharedPreferences provideSharedPreferences(Context context) {
        // The default preferences of the context's package, which are the same file on every
        // request.
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    @Provides
    IpSwitchMonitor provideIpSwitchMonitor() {
        // A new monitor on each request. The SipConfig built in provideSipConfig gets its own
        // monitor, and SipConfig.init binds it to the service.
        return new IpSwitchMonitor();
    }

    @Provides
    SipConfig provideSipConfig(PreferencesWrapper preferencesWrapper, IpSwitchMonitor ipSwitchMonitor, BroadcastReceiverManager broadcastReceiverManager) {
        // Assembles SipConfig from newly provided helpers. SipService injects it once in onCreate,
        // so the service keeps this set for its whole lifetime.
        return new SipConfig(preferencesWrapper, ipSwitchMonitor, broadcastReceiverManager);
    }

    @Provides
    TelephonyManager provideTelephonyManager() {
        return (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
    }

    @Provides
    ConnectivityManager provideConnectivityManager(Context context) {
        return (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    @Provides
    ConnectivityHelper provideConnectivityHelper(TelephonyManager telephonyManager, ConnectivityManager connectivityManager) {
        return new ConnectivityHelper();
    }

    @Provides
    NetworkUtil provideNetworkUtil(Context context) {
        return new NetworkUtil();
    }

    @Provides
    JsonStorage provideJsonStorage() {
        return new JsonStorage(mContext);
    }

    @Provides
    DeviceEntity providePhoneAccount(JsonStorage jsonStorage) {
        // Reads the stored DeviceEntity from JsonStorage on each request; the cast holds only if
        // get returns that type for this class key.
        return (DeviceEntity) jsonStorage.get(DeviceEntity.class);
    }

    @Provides
    UserEntity provideSystemUser(JsonStorage jsonStorage) {
        // Does the same lookup for the stored UserEntity.
        return (UserEntity) jsonStorage.get(UserEntity.class);
    }
}
