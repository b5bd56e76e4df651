/*
 * Supplies SharedPreferences to the graph. Each get() fetches a Context from its provider and
 * passes it to EyloModule.provideSharedPreferences, whose result is checked for null before it is
 * returned.
 */
package com.pelratra.android.common.di.module;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EyloModule_ProvideSharedPreferencesFactory implements Factory<SharedPreferences> {
  private final EyloModule module;

  private final Provider<Context> contextProvider;

  public EyloModule_ProvideSharedPreferencesFactory(EyloModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    return proxyProvideSharedPreferences(module, contextProvider.get());
  }

  public static EyloModule_ProvideSharedPreferencesFactory create(EyloModule module,
      Provider<Context> contextProvider) {
    return new EyloModule_ProvideSharedPreferencesFactory(module, contextProvider);
  }

  /**
   * Usable without a factory instance when a Context is already at hand. It applies the same null
   * check as get() and throws a NullPointerException with the fixed message.
   */
  public static SharedPreferences proxyProvideSharedPreferences(EyloModule instance,
      Context context) {
    return Preconditions.checkNotNull(instance.provideSharedPreferences(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
