/*
 * Exposes the module's preferencesInterface() as a Factory whose get() delegates to the static
 * proxy.
 */
package com.pelratra.android.common.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import model.common.store.PreferencesInterface;

public final class ApplicationModule_PreferencesInterfaceFactory implements Factory<PreferencesInterface> {
  private final ApplicationModule module;

  public ApplicationModule_PreferencesInterfaceFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public PreferencesInterface get() {
    return proxyPreferencesInterface(module);
  }

  public static ApplicationModule_PreferencesInterfaceFactory create(ApplicationModule module) {
    return new ApplicationModule_PreferencesInterfaceFactory(module);
  }

  /**
   * Usable without a factory instance. It throws a NullPointerException with the fixed message if
   * the module returns null, and otherwise returns the shared wrapper built in the module
   * constructor.
   */
  public static PreferencesInterface proxyPreferencesInterface(ApplicationModule instance) {
    return Preconditions.checkNotNull(instance.preferencesInterface(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
