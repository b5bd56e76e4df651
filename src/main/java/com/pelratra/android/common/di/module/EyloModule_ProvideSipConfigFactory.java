/*
 * Assembles a SipConfig for injection from three dependencies, each drawn from its own provider,
 * and hands them to EyloModule.provideSipConfig. The providers are stored at construction but only
 * queried inside get(), so building the factory triggers none of them. Each get() resolves all
 * three afresh and calls the module again, and a null SipConfig is turned into a
 * NullPointerException.
 */
package com.pelratra.android.common.di.module;

import com.pelratra.android.common.sip.IpSwitchMonitor;
import com.pelratra.android.common.sip.SipConfig;
import com.pelratra.android.common.utils.BroadcastReceiverManager;
import com.pelratra.android.common.utils.PreferencesWrapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EyloModule_ProvideSipConfigFactory implements Factory<SipConfig> {
  private final EyloModule module;

  private final Provider<PreferencesWrapper> preferencesProvider;

  private final Provider<IpSwitchMonitor> ipSwitchMonitorProvider;

  private final Provider<BroadcastReceiverManager> broadcastReceiverManagerProvider;

  public EyloModule_ProvideSipConfigFactory(EyloModule module,
      Provider<PreferencesWrapper> preferencesProvider,
      Provider<IpSwitchMonitor> ipSwitchMonitorProvider,
      Provider<BroadcastReceiverManager> broadcastReceiverManagerProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
    this.ipSwitchMonitorProvider = ipSwitchMonitorProvider;
    this.broadcastReceiverManagerProvider = broadcastReceiverManagerProvider;
  }

  @Override
  public SipConfig get() {
    // Java evaluates arguments left to right, so preferences are resolved before the IP switch
    // monitor and the broadcast receiver manager. A provider that throws stops the later ones from
    // running.
    return proxyProvideSipConfig(module, preferencesProvider.get(), ipSwitchMonitorProvider.get(), broadcastReceiverManagerProvider.get());
  }

  public static EyloModule_ProvideSipConfigFactory create(EyloModule module,
      Provider<PreferencesWrapper> preferencesProvider,
      Provider<IpSwitchMonitor> ipSwitchMonitorProvider,
      Provider<BroadcastReceiverManager> broadcastReceiverManagerProvider) {
    return new EyloModule_ProvideSipConfigFactory(module, preferencesProvider, ipSwitchMonitorProvider, broadcastReceiverManagerProvider);
  }

  /**
   * Static path for callers that already hold all three dependencies; it skips the providers and
   * goes straight to the module.
   */
  public static SipConfig proxyProvideSipConfig(EyloModule instance,
      PreferencesWrapper preferencesWrapper, IpSwitchMonitor ipSwitchMonitor,
      BroadcastReceiverManager broadcastReceiverManager) {
    return Preconditions.checkNotNull(instance.provideSipConfig(preferencesWrapper, ipSwitchMonitor, broadcastReceiverManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
