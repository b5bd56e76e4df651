/*
 * Dagger factory for AuthStore. Each get() builds a new AuthStore from the preferences the
 * provider supplies at that moment, while newAuthStore takes the preferences directly and skips
 * the provider.
 */
package model.authenticate.store;

import dagger.internal.Factory;

import javax.inject.Provider;

import model.common.store.PreferencesInterface;

public final class AuthStore_Factory implements Factory<AuthStore> {
  private final Provider<PreferencesInterface> preferencesInterfaceProvider;

  public AuthStore_Factory(Provider<PreferencesInterface> preferencesInterfaceProvider) {
    this.preferencesInterfaceProvider = preferencesInterfaceProvider;
  }

  @Override
  public AuthStore get() {
    return new AuthStore(preferencesInterfaceProvider.get());
  }

  public static AuthStore_Factory create(Provider<PreferencesInterface> preferencesInterfaceProvider
      ) {
    return new AuthStore_Factory(preferencesInterfaceProvider);
  }

  /**
   * Bypasses the provider; the caller supplies the PreferencesInterface instance to use.
   */
  public static AuthStore newAuthStore(PreferencesInterface prefs) {
    return new AuthStore(prefs);
  }
}
