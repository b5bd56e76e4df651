/*
 * Supplies an IpSwitchMonitor by calling the held EyloModule's provideIpSwitchMonitor and refusing
 * a null result. get() caches nothing, so each call runs the module method once more.
 */
package com.pelratra.android.common.di.module;

import com.pelratra.android.common.sip.IpSwitchMonitor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EyloModule_ProvideIpSwitchMonitorFactory implements Factory<IpSwitchMonitor> {
  private final EyloModule module;

  public EyloModule_ProvideIpSwitchMonitorFactory(EyloModule module) {
    this.module = module;
  }

  @Override
  public IpSwitchMonitor get() {
    return proxyProvideIpSwitchMonitor(module);
  }

  public static EyloModule_ProvideIpSwitchMonitorFactory create(EyloModule module) {
    return new EyloModule_ProvideIpSwitchMonitorFactory(module);
  }

  /**
   * A null from the module throws a NullPointerException carrying the quoted message.
   */
  public static IpSwitchMonitor proxyProvideIpSwitchMonitor(EyloModule instance) {
    return Preconditions.checkNotNull(
        instance.provideIpSwitchMonitor(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
