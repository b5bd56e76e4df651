/*
 * Wires ApplicationModule, EyloModule and AuthModule into the call activities and the SIP service.
 * Builder collects the modules and build() passes them to the private constructor. initialize()
 * then sets up five cached providers: application, router, context, auth store and network client.
 * Every other dependency comes from a private getter that calls a module method through its
 * factory proxy, so the modules are asked again on every inject call. The Application and
 * NetworkConnectivity inject methods leave their arguments as they are.
 */
package com.pelratra.android.common.di.component;

import android.app.KeyguardManager;
import android.content.Context;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.pelratra.android.Application;
import com.pelratra.android.common.activity.BaseActivity_MembersInjector;
import com.pelratra.android.common.calling.CallNotifications;
import com.pelratra.android.common.di.module.ApplicationModule;
import com.pelratra.android.common.di.module.ApplicationModule_ProvidesApplicationFactory;
import com.pelratra.android.common.di.module.ApplicationModule_ProvidesAuthStoreFactory;
import com.pelratra.android.common.di.module.ApplicationModule_ProvidesNetworkClientFactory;
import com.pelratra.android.common.di.module.ApplicationModule_ProvidesRouterFactory;
import com.pelratra.android.common.di.module.AuthModule;
import com.pelratra.android.common.di.module.AuthModule_AuthRepositoryFactory;
import com.pelratra.android.common.di.module.EyloModule;
import com.pelratra.android.common.di.module.EyloModule_ProvideBroadcastReceiverManagerFactory;
import com.pelratra.android.common.di.module.EyloModule_ProvideCallNotificationsFactory;
import com.pelratra.android.common.di.module.EyloModule_ProvideContextFactory;
import com.pelratra.android.common.di.module.EyloModule_ProvideIpSwitchMonitorFactory;
import com.pelratra.android.common.di.module.EyloModule_ProvideKeyguardManagerFactory;
import com.pelratra.android.common.di.module.EyloModule_ProvideLocalBroadcastManagerFactory;
import com.pelratra.android.common.di.module.EyloModule_ProvideNotificationHelperFactory;
import com.pelratra.android.common.di.module.EyloModule_ProvidePreferencesFactory;
import com.pelratra.android.common.di.module.EyloModule_ProvideSipConfigFactory;
import com.pelratra.android.common.sip.NetworkConnectivity;
import com.pelratra.android.common.sip.SipConfig;
import com.pelratra.android.common.sip.SipService;
import com.pelratra.android.common.sip.SipService_MembersInjector;
import com.pelratra.android.common.utils.BroadcastReceiverManager;
import com.pelratra.android.common.utils.NotificationHelper;
import com.pelratra.android.common.utils.PreferencesWrapper;
import com.pelratra.android.module.phone.activity.BaseCallActivity;
import com.pelratra.android.module.phone.activity.BaseCallActivity_MembersInjector;
import com.pelratra.android.module.phone.activity.CallActivity;
import com.pelratra.android.module.phone.activity.IncomingCallActivity;
import com.pelratra.android.module.phone.activity.IncomingCallActivity_MembersInjector;
import com.pelratra.android.router.RouterInterface;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import model.authenticate.repository.AuthRepository;
import model.authenticate.store.AuthStore;
import model.common.network.NetworkClientInterface;

public final class DaggerEyloComponent implements EyloComponent {
  /**
   * These five providers are assigned once, in initialize(). Each wraps a factory in DoubleCheck,
   * so the first get() creates the object and every later get() on that provider returns the same
   * one for the life of this component.
   */
  private Provider<Application> providesApplicationProvider;

  private Provider<RouterInterface> providesRouterProvider;

  private Provider<Context> provideContextProvider;

  private Provider<AuthStore> providesAuthStoreProvider;

  private Provider<NetworkClientInterface> providesNetworkClientProvider;

  /**
   * Kept so the getters below can call module methods directly for dependencies that have no
   * cached provider.
   */
  private final AuthModule authModule;

  private final EyloModule eyloModule;

  /**
   * The module fields are stored before initialize() runs. initialize() only builds provider
   * objects and resolves nothing, so no module method is called until the first inject.
   */
  private DaggerEyloComponent(ApplicationModule applicationModuleParam,
      EyloModule eyloModuleParam,
      AuthModule authModuleParam) {
    this.eyloModule = eyloModuleParam;
    this.authModule = authModuleParam;
    initialize(applicationModuleParam, eyloModuleParam, authModuleParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Nothing is cached at this level. The context comes from the cached provider, so every manager
   * is built from the same Context object.
   */
  private LocalBroadcastManager getLocalBroadcastManager() {
    return EyloModule_ProvideLocalBroadcastManagerFactory
        .proxyProvideLocalBroadcastManager(eyloModule, provideContextProvider.get());
  }

  /**
   * Each call makes its own getLocalBroadcastManager() call and module call. getSipConfig() and
   * injectSipService() therefore each trigger a separate request.
   */
  private BroadcastReceiverManager getBroadcastReceiverManager() {
    return EyloModule_ProvideBroadcastReceiverManagerFactory
        .proxyProvideBroadcastReceiverManager(eyloModule, getLocalBroadcastManager(), provideContextProvider.get());
  }

  private NotificationHelper getNotificationHelper() {
    return EyloModule_ProvideNotificationHelperFactory
        .proxyProvideNotificationHelper(eyloModule, provideContextProvider.get());
  }

  /**
   * Chains two module calls: a NotificationHelper from getNotificationHelper() is passed, with the
   * context, to the call-notifications provider.
   */
  private CallNotifications getCallNotifications() {
    return EyloModule_ProvideCallNotificationsFactory
        .proxyProvideCallNotifications(eyloModule, getNotificationHelper(), provideContextProvider.get());
  }

  private KeyguardManager getKeyguardManager() {
    return EyloModule_ProvideKeyguardManagerFactory
        .proxyProvideKeyguardManager(eyloModule, provideContextProvider.get());
  }

  /**
   * Uses the singleton AuthStore and network client, so a repository made here shares them with
   * the rest of the graph. authModule may be the default instance created in build().
   */
  private AuthRepository getAuthRepository() {
    return AuthModule_AuthRepositoryFactory.proxyAuthRepository(authModule, providesAuthStoreProvider.get(), providesNetworkClientProvider.get());
  }

  private PreferencesWrapper getPreferencesWrapper() {
    return EyloModule_ProvidePreferencesFactory
        .proxyProvidePreferences(eyloModule, provideContextProvider.get());
  }

  /**
   * Resolves three inputs before the module builds SipConfig: preferences, an IP switch monitor
   * taken from the module with no arguments beyond it, and a broadcast receiver manager from its
   * own module call.
   */
  private SipConfig getSipConfig() {
    return EyloModule_ProvideSipConfigFactory
        .proxyProvideSipConfig(eyloModule, getPreferencesWrapper(), EyloModule_ProvideIpSwitchMonitorFactory.proxyProvideIpSwitchMonitor(eyloModule), getBroadcastReceiverManager());
  }

  /**
   * Order matters here. providesApplicationProvider must be set before the router and
   * network-client factories are created, because they capture that field's current value.
   * Swapping the lines would hand them null, and their later get() would fail. The context and
   * auth-store providers depend only on their module.
   */
  private void initialize(final ApplicationModule applicationModuleParam,
      final EyloModule eyloModuleParam, final AuthModule authModuleParam) {
    this.providesApplicationProvider = DoubleCheck.provider(ApplicationModule_ProvidesApplicationFactory.create(applicationModuleParam));
    this.providesRouterProvider = DoubleCheck.provider(ApplicationModule_ProvidesRouterFactory.create(applicationModuleParam, providesApplicationProvider));
    this.provideContextProvider = DoubleCheck.provider(EyloModule_ProvideContextFactory.create(eyloModuleParam));
    this.providesAuthStoreProvider = DoubleCheck.provider(ApplicationModule_ProvidesAuthStoreFactory.create(applicationModuleParam));
    this.providesNetworkClientProvider = DoubleCheck.provider(ApplicationModule_ProvidesNetworkClientFactory.create(applicationModuleParam, providesApplicationProvider));
  }

  /**
   * Each inject method that sets members delegates to a private helper and discards the instance
   * it returns.
   */
  @Override
  public void inject(BaseCallActivity baseCallActivity) {
    injectBaseCallActivity(baseCallActivity);
  }

  @Override
  public void inject(Application application) {
    // do nothing
  }

  @Override
  public void inject(CallActivity callActivity) {
    injectCallActivity(callActivity);
  }

  @Override
  public void inject(IncomingCallActivity incomingCallActivity) {
    injectIncomingCallActivity(incomingCallActivity);
  }

  @Override
  public void inject(SipService sipService) {
    injectSipService(sipService);
  }

  @Override
  public void inject(NetworkConnectivity networkConnectivity) {
    // do nothing
  }

  /**
   * Sets the router from the cached provider first, then two call-level members, each from a new
   * module call. CallActivity and IncomingCallActivity repeat the same three steps.
   */
  private BaseCallActivity injectBaseCallActivity(BaseCallActivity instance) {
    BaseActivity_MembersInjector.injectRouter(instance, providesRouterProvider.get());
    BaseCallActivity_MembersInjector.injectMBroadcastReceiverManager(instance, getBroadcastReceiverManager());
    BaseCallActivity_MembersInjector.injectMCallNotifications(instance, getCallNotifications());
    return instance;
  }

  private CallActivity injectCallActivity(CallActivity instance) {
    BaseActivity_MembersInjector.injectRouter(instance, providesRouterProvider.get());
    BaseCallActivity_MembersInjector.injectMBroadcastReceiverManager(instance, getBroadcastReceiverManager());
    BaseCallActivity_MembersInjector.injectMCallNotifications(instance, getCallNotifications());
    return instance;
  }

  /**
   * Adds the keyguard manager and an auth repository after the three shared members. The
   * repository is built at injection time from the singleton store and network client.
   */
  private IncomingCallActivity injectIncomingCallActivity(IncomingCallActivity instance) {
    BaseActivity_MembersInjector.injectRouter(instance, providesRouterProvider.get());
    BaseCallActivity_MembersInjector.injectMBroadcastReceiverManager(instance, getBroadcastReceiverManager());
    BaseCallActivity_MembersInjector.injectMCallNotifications(instance, getCallNotifications());
    IncomingCallActivity_MembersInjector.injectMKeyguardManager(instance, getKeyguardManager());
    IncomingCallActivity_MembersInjector.injectAuthRepository(instance, getAuthRepository());
    return instance;
  }

  /**
   * SipConfig and the broadcast receiver manager are resolved separately. The config's receiver
   * manager and the service's own come from two distinct module calls.
   */
  private SipService injectSipService(SipService instance) {
    SipService_MembersInjector.injectMSipConfig(instance, getSipConfig());
    SipService_MembersInjector.injectMBroadcastReceiverManager(instance, getBroadcastReceiverManager());
    return instance;
  }

  /**
   * The private constructor means instances come only from DaggerEyloComponent.builder().
   */
  public static final class Builder {
    private ApplicationModule applicationModule;

    private AuthModule authModule;

    private EyloModule eyloModule;

    private Builder() {
    }

    /**
     * checkNotNull rejects null right here with a NullPointerException, rather than later at
     * build() or during injection.
     */
    public Builder applicationModule(ApplicationModule applicationModuleParam) {
      this.applicationModule = Preconditions.checkNotNull(applicationModuleParam);
      return this;
    }

    public Builder authModule(AuthModule authModuleParam) {
      this.authModule = Preconditions.checkNotNull(authModuleParam);
      return this;
    }

    public Builder eyloModule(EyloModule eyloModuleParam) {
      this.eyloModule = Preconditions.checkNotNull(eyloModuleParam);
      return this;
    }

    /**
     * ApplicationModule and EyloModule are required; if either is missing, checkBuilderRequirement
     * throws an IllegalStateException naming that class. AuthModule is optional. For example,
     * builder().applicationModule(a).eyloModule(e).build() succeeds with a new AuthModule, while
     * leaving out eyloModule(e) fails here.
     */
    public EyloComponent build() {
      Preconditions.checkBuilderRequirement(applicationModule, ApplicationModule.class);
      Preconditions.checkBuilderRequirement(eyloModule, EyloModule.class);
      if (authModule == null) {
        this.authModule = new AuthModule();
      }
      return new DaggerEyloComponent(applicationModule, eyloModule, authModule);
    }
  }
}
