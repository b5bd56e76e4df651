/*
 * Supplies JsonStorage by calling the held EyloModule's provideJsonStorage and rejecting a null
 * result. No instance is kept here, so whether storage is shared depends on the module method.
 */
package com.pelratra.android.common.di.module;

import com.pelratra.android.common.utils.JsonStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EyloModule_ProvideJsonStorageFactory implements Factory<JsonStorage> {
  private final EyloModule module;

  public EyloModule_ProvideJsonStorageFactory(EyloModule module) {
    this.module = module;
  }

  @Override
  public JsonStorage get() {
    return proxyProvideJsonStorage(module);
  }

  public static EyloModule_ProvideJsonStorageFactory create(EyloModule module) {
    return new EyloModule_ProvideJsonStorageFactory(module);
  }

  /**
   * A null return from the module is turned into a NullPointerException with the quoted message.
   */
  public static JsonStorage proxyProvideJsonStorage(EyloModule instance) {
    return Preconditions.checkNotNull(
        instance.provideJsonStorage(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
