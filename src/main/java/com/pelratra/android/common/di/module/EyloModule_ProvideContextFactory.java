/*
 * Supplies the Context by calling EyloModule's provideContext and rejecting a null result. Each
 * get() asks the module again, because this class holds nothing but the module.
 */
package com.pelratra.android.common.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EyloModule_ProvideContextFactory implements Factory<Context> {
  private final EyloModule module;

  public EyloModule_ProvideContextFactory(EyloModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return proxyProvideContext(module);
  }

  public static EyloModule_ProvideContextFactory create(EyloModule module) {
    return new EyloModule_ProvideContextFactory(module);
  }

  /**
   * A null context becomes a NullPointerException with the quoted message.
   */
  public static Context proxyProvideContext(EyloModule instance) {
    return Preconditions.checkNotNull(
        instance.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
