/*
 * Implements ApplicationComponent as the root object graph. The Builder requires an
 * ApplicationModule, and the constructor passes it to initialize, which wraps each module factory
 * in a DoubleCheck provider. Each binding is then created lazily on its first request and reused
 * for the life of this component. Provision methods call get() on those providers, and both inject
 * methods set the activity's router from the same router provider. The router and network client
 * providers both take the Application provider as an input, and that fixes the order of
 * assignments in initialize.
 */
package com.pelratra.android.common.di.component;

import com.pelratra.android.Application;
import com.pelratra.android.MainActivity;
import com.pelratra.android.common.activity.BaseActivity;
import com.pelratra.android.common.activity.BaseActivity_MembersInjector;
import com.pelratra.android.common.di.module.ApplicationModule;
import com.pelratra.android.common.di.module.ApplicationModule_JsonStorageInterfaceFactory;
import com.pelratra.android.common.di.module.ApplicationModule_PreferencesInterfaceFactory;
import com.pelratra.android.common.di.module.ApplicationModule_ProvidesAccountStoreFactory;
import com.pelratra.android.common.di.module.ApplicationModule_ProvidesApplicationFactory;
import com.pelratra.android.common.di.module.ApplicationModule_ProvidesAuthStoreFactory;
import com.pelratra.android.common.di.module.ApplicationModule_ProvidesCDRStoreFactory;
import com.pelratra.android.common.di.module.ApplicationModule_ProvidesChannelStoreFactory;
import com.pelratra.android.common.di.module.ApplicationModule_ProvidesChatStoreFactory;
import com.pelratra.android.common.di.module.ApplicationModule_ProvidesContactStoreFactory;
import com.pelratra.android.common.di.module.ApplicationModule_ProvidesDeviceStoreFactory;
import com.pelratra.android.common.di.module.ApplicationModule_ProvidesEventBusFactory;
import com.pelratra.android.common.di.module.ApplicationModule_ProvidesNetworkClientFactory;
import com.pelratra.android.common.di.module.ApplicationModule_ProvidesRouterFactory;
import com.pelratra.android.common.di.module.ApplicationModule_ProvidesTaskStoreFactory;
import com.pelratra.android.common.di.module.ApplicationModule_ProvidesUserStoreFactory;
import com.pelratra.android.common.eventbus.EventBus;
import com.pelratra.android.router.RouterInterface;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import model.account.store.AccountStore;
import model.authenticate.store.AuthStore;
import model.cdr.store.CDRStore;
import model.channel.store.ChannelStore;
import model.chat.store.ChatStore;
import model.common.network.NetworkClientInterface;
import model.common.store.JsonStorageInterface;
import model.common.store.PreferencesInterface;
import model.contact.store.ContactStore;
import model.device.store.DeviceStore;
import model.task.store.TaskStore;
import model.user.store.UserStore;

public final class DaggerApplicationComponent implements ApplicationComponent {
  /**
   * Each field holds a DoubleCheck-wrapped provider that initialize assigns once and the accessors
   * read. No field is reassigned afterwards.
   */
  private Provider<RouterInterface> providesRouterProvider;

  private Provider<Application> providesApplicationProvider;

  private Provider<EventBus> providesEventBusProvider;

  private Provider<AuthStore> providesAuthStoreProvider;

  private Provider<AccountStore> providesAccountStoreProvider;

  private Provider<UserStore> providesUserStoreProvider;

  private Provider<DeviceStore> providesDeviceStoreProvider;

  private Provider<CDRStore> providesCDRStoreProvider;

  private Provider<ContactStore> providesContactStoreProvider;

  private Provider<TaskStore> providesTaskStoreProvider;

  private Provider<ChatStore> providesChatStoreProvider;

  private Provider<ChannelStore> providesChannelStoreProvider;

  private Provider<PreferencesInterface> preferencesInterfaceProvider;

  private Provider<JsonStorageInterface> jsonStorageInterfaceProvider;

  private Provider<NetworkClientInterface> providesNetworkClientProvider;

  /**
   * The module is not stored as a field; every factory captures it during initialize.
   */
  private DaggerApplicationComponent(ApplicationModule applicationModuleParam) {

    initialize(applicationModuleParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final ApplicationModule applicationModuleParam) {
    // The Application provider is assigned inline here because the router factory takes it as an
    // input. It has to exist before the network client provider below, which gets the same
    // provider, so the router and the network client see one Application instance.
    this.providesRouterProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvidesRouterFactory.create(
                applicationModuleParam,
                providesApplicationProvider =
                    DoubleCheck.provider(
                        ApplicationModule_ProvidesApplicationFactory.create(
                            applicationModuleParam))));
    // The store and storage providers from here down to the JSON storage depend only on the
    // module, so their order among themselves has no effect.
    this.providesEventBusProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvidesEventBusFactory.create(applicationModuleParam));
    this.providesAuthStoreProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvidesAuthStoreFactory.create(applicationModuleParam));
    this.providesAccountStoreProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvidesAccountStoreFactory.create(applicationModuleParam));
    this.providesUserStoreProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvidesUserStoreFactory.create(applicationModuleParam));
    this.providesDeviceStoreProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvidesDeviceStoreFactory.create(applicationModuleParam));
    this.providesCDRStoreProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvidesCDRStoreFactory.create(applicationModuleParam));
    this.providesContactStoreProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvidesContactStoreFactory.create(applicationModuleParam));
    this.providesTaskStoreProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvidesTaskStoreFactory.create(applicationModuleParam));
    this.providesChatStoreProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvidesChatStoreFactory.create(applicationModuleParam));
    this.providesChannelStoreProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvidesChannelStoreFactory.create(applicationModuleParam));
    this.preferencesInterfaceProvider =
        DoubleCheck.provider(
            ApplicationModule_PreferencesInterfaceFactory.create(applicationModuleParam));
    this.jsonStorageInterfaceProvider =
        DoubleCheck.provider(
            ApplicationModule_JsonStorageInterfaceFactory.create(applicationModuleParam));
    // Must stay after the Application provider is assigned; moved above the router line, it would
    // hand the factory a field that is still null.
    this.providesNetworkClientProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvidesNetworkClientFactory.create(
                applicationModuleParam, providesApplicationProvider));
  }

  /**
   * Both inject overloads set only the router. It comes from the memoized router provider, so
   * every injected activity shares one router instance.
   */
  @Override
  public void inject(MainActivity mainActivity) {
    injectMainActivity(mainActivity);
  }

  @Override
  public void inject(BaseActivity baseActivity) {
    injectBaseActivity(baseActivity);
  }

  @Override
  public Application application() {
    // Accessors return memoized instances. The first get() on a provider runs the module's factory
    // method, and later calls return that same object, so two eventBus() calls yield identical
    // references.
    return providesApplicationProvider.get();
  }

  @Override
  public EventBus eventBus() {
    return providesEventBusProvider.get();
  }

  @Override
  public AuthStore authStore() {
    return providesAuthStoreProvider.get();
  }

  @Override
  public AccountStore accountStore() {
    return providesAccountStoreProvider.get();
  }

  @Override
  public UserStore userStore() {
    return providesUserStoreProvider.get();
  }

  @Override
  public DeviceStore deviceStore() {
    return providesDeviceStoreProvider.get();
  }

  @Override
  public CDRStore cdrStore() {
    return providesCDRStoreProvider.get();
  }

  @Override
  public ContactStore contactStore() {
    return providesContactStoreProvider.get();
  }

  @Override
  public TaskStore taskStore() {
    return providesTaskStoreProvider.get();
  }

  @Override
  public ChatStore chatStore() {
    return providesChatStoreProvider.get();
  }

  @Override
  public ChannelStore channelStore() {
    return providesChannelStoreProvider.get();
  }

  @Override
  public PreferencesInterface preferencesInterface() {
    return preferencesInterfaceProvider.get();
  }

  @Override
  public JsonStorageInterface jsonStorageInterface() {
    return jsonStorageInterfaceProvider.get();
  }

  @Override
  public NetworkClientInterface networkClient() {
    // Built with the same Application instance that the router received.
    return providesNetworkClientProvider.get();
  }

  @Override
  public RouterInterface router() {
    return providesRouterProvider.get();
  }

  /**
   * This reads the provider directly, so no null check is applied to the router here, unlike the
   * dependent components, which check the parent's router() result.
   */
  private MainActivity injectMainActivity(MainActivity instance) {
    BaseActivity_MembersInjector.injectRouter(instance, providesRouterProvider.get());
    return instance;
  }

  private BaseActivity injectBaseActivity(BaseActivity instance) {
    BaseActivity_MembersInjector.injectRouter(instance, providesRouterProvider.get());
    return instance;
  }

  public static final class Builder {
    private ApplicationModule applicationModule;

    private Builder() {}

    /**
     * Null is rejected at once with a NullPointerException.
     */
    public Builder applicationModule(ApplicationModule applicationModule) {
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    /**
     * There is no default module here, unlike the account and auth builders: without
     * applicationModule(...) this throws IllegalStateException.
     */
    public ApplicationComponent build() {
      if (applicationModule == null) {
        throw new IllegalStateException(ApplicationModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerApplicationComponent(applicationModule);
    }
  }
}
