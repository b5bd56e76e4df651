/*
 * Provides a UserEntity by passing a JsonStorage from its provider to
 * EyloModule.provideSystemUser. Every get() repeats that call, since the factory holds only the
 * module and the provider, not a built user.
 */
package com.pelratra.android.common.di.module;

import com.pelratra.android.common.utils.JsonStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import model.user.entity.UserEntity;

public final class EyloModule_ProvideSystemUserFactory implements Factory<UserEntity> {
  private final EyloModule module;

  private final Provider<JsonStorage> jsonStorageProvider;

  public EyloModule_ProvideSystemUserFactory(EyloModule module,
      Provider<JsonStorage> jsonStorageProvider) {
    this.module = module;
    this.jsonStorageProvider = jsonStorageProvider;
  }

  @Override
  public UserEntity get() {
    return proxyProvideSystemUser(module, jsonStorageProvider.get());
  }

  public static EyloModule_ProvideSystemUserFactory create(EyloModule module,
      Provider<JsonStorage> jsonStorageProvider) {
    return new EyloModule_ProvideSystemUserFactory(module, jsonStorageProvider);
  }

  public static UserEntity proxyProvideSystemUser(EyloModule instance, JsonStorage jsonStorage) {
    // The non-null contract is enforced here: a null user from the module becomes a
    // NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideSystemUser(jsonStorage), "Cannot return null from a non-@Nullable @Provides method");
  }
}
