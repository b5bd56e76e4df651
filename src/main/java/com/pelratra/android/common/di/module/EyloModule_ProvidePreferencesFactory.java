/*
 * Builds PreferencesWrapper instances for injection from a Context and leaves the actual
 * construction to EyloModule.providePreferences. Nothing is cached in this class: each get()
 * resolves the Context provider and invokes the module again.
 */
package com.pelratra.android.common.di.module;

import android.content.Context;

import com.pelratra.android.common.utils.PreferencesWrapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EyloModule_ProvidePreferencesFactory implements Factory<PreferencesWrapper> {
  private final EyloModule module;

  private final Provider<Context> contextProvider;

  public EyloModule_ProvidePreferencesFactory(EyloModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public PreferencesWrapper get() {
    // The Context is pulled first, so a failure inside the Context provider surfaces before the
    // module method runs.
    return proxyProvidePreferences(module, contextProvider.get());
  }

  public static EyloModule_ProvidePreferencesFactory create(EyloModule module,
      Provider<Context> contextProvider) {
    return new EyloModule_ProvidePreferencesFactory(module, contextProvider);
  }

  public static PreferencesWrapper proxyProvidePreferences(EyloModule instance, Context context) {
    return Preconditions.checkNotNull(instance.providePreferences(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
