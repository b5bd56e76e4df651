/*
 * Provides a DeviceEntity by having EyloModule build it from a JsonStorage obtained from its
 * provider. get() reruns providePhoneAccount on every call, so whether one DeviceEntity is reused
 * depends on the module or the surrounding component, not on this class.
 */
package com.pelratra.android.common.di.module;

import com.pelratra.android.common.utils.JsonStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import model.device.entity.DeviceEntity;

public final class EyloModule_ProvidePhoneAccountFactory implements Factory<DeviceEntity> {
  private final EyloModule module;

  private final Provider<JsonStorage> jsonStorageProvider;

  public EyloModule_ProvidePhoneAccountFactory(EyloModule module,
      Provider<JsonStorage> jsonStorageProvider) {
    this.module = module;
    this.jsonStorageProvider = jsonStorageProvider;
  }

  @Override
  public DeviceEntity get() {
    return proxyProvidePhoneAccount(module, jsonStorageProvider.get());
  }

  public static EyloModule_ProvidePhoneAccountFactory create(EyloModule module,
      Provider<JsonStorage> jsonStorageProvider) {
    return new EyloModule_ProvidePhoneAccountFactory(module, jsonStorageProvider);
  }

  public static DeviceEntity proxyProvidePhoneAccount(EyloModule instance,
      JsonStorage jsonStorage) {
    // A null DeviceEntity from the module becomes a NullPointerException here rather than a null
    // dependency further down.
    return Preconditions.checkNotNull(instance.providePhoneAccount(jsonStorage), "Cannot return null from a non-@Nullable @Provides method");
  }
}
