/*
 * Supplies a KeyguardManager by resolving a Context from its provider and passing it to
 * EyloModule's provideKeyguardManager, which must not return null. Both steps run on every get().
 */
package com.pelratra.android.common.di.module;

import android.app.KeyguardManager;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EyloModule_ProvideKeyguardManagerFactory implements Factory<KeyguardManager> {
  private final EyloModule module;

  private final Provider<Context> contextProvider;

  public EyloModule_ProvideKeyguardManagerFactory(
      EyloModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public KeyguardManager get() {
    // The context is resolved anew on each call. This factory adds no caching beyond whatever
    // scope the Context binding has.
    return proxyProvideKeyguardManager(module, contextProvider.get());
  }

  public static EyloModule_ProvideKeyguardManagerFactory create(
      EyloModule module, Provider<Context> contextProvider) {
    return new EyloModule_ProvideKeyguardManagerFactory(module, contextProvider);
  }

  /**
   * Static form for callers that already hold a context. A null manager from the module throws a
   * NullPointerException with the quoted message.
   */
  public static KeyguardManager proxyProvideKeyguardManager(EyloModule instance, Context context) {
    return Preconditions.checkNotNull(
        instance.provideKeyguardManager(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
