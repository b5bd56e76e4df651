/*
 * Sets a PhoneActivity's router, account repository and device repository from three Dagger
 * providers. The router goes through BaseActivity_MembersInjector's static setter, and the two
 * repositories are written into the activity's package-private fields by this class's static
 * setters. Each injectMembers call fetches one value from every provider, in the order router,
 * account repository, device repository.
 */
package com.pelratra.android.module.phone.activity;

import com.pelratra.android.common.activity.BaseActivity_MembersInjector;
import com.pelratra.android.router.RouterInterface;

import dagger.MembersInjector;

import javax.inject.Provider;

import model.account.repository.AccountRepository;
import model.device.repository.DeviceRepository;

public final class PhoneActivity_MembersInjector implements MembersInjector<PhoneActivity> {
  private final Provider<RouterInterface> routerProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<DeviceRepository> deviceRepositoryProvider;

  public PhoneActivity_MembersInjector(Provider<RouterInterface> routerProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<DeviceRepository> deviceRepositoryProvider) {
    this.routerProvider = routerProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.deviceRepositoryProvider = deviceRepositoryProvider;
  }

  /**
   * Static factory that takes the same arguments as the constructor and returns the injector typed
   * as the Dagger interface.
   */
  public static MembersInjector<PhoneActivity> create(Provider<RouterInterface> routerProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<DeviceRepository> deviceRepositoryProvider) {
    return new PhoneActivity_MembersInjector(routerProvider, accountRepositoryProvider, deviceRepositoryProvider);
  }

  @Override
  public void injectMembers(PhoneActivity instance) {
    BaseActivity_MembersInjector.injectRouter(instance, routerProvider.get());
    injectAccountRepository(instance, accountRepositoryProvider.get());
    injectDeviceRepository(instance, deviceRepositoryProvider.get());
  }

  /**
   * Direct field write. PhoneActivity.initializeInjector also assigns this field, so whichever of
   * the two runs last decides the value the presenter receives.
   */
  public static void injectAccountRepository(PhoneActivity instance,
      AccountRepository accountRepository) {
    instance.accountRepository = accountRepository;
  }

  /**
   * Sets the repository that PhoneActivity passes to its PhonePresenter in onCreate.
   */
  public static void injectDeviceRepository(PhoneActivity instance,
      DeviceRepository deviceRepository) {
    instance.deviceRepository = deviceRepository;
  }
}
