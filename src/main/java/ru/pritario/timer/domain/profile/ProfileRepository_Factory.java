/*
 * Dagger factory that reads the SPProvider only when get() runs and wraps it in a
 * ProfileRepository. newInstance builds the same repository from an SPProvider the caller already
 * holds, with no provider involved.
 */
package ru.pritario.timer.domain.profile;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pritario.timer.data.db.SPProvider;

/**
 * Creates a ProfileRepository around the SPProvider from its provider. Each get() call returns a
 * new repository.
 */
public final class ProfileRepository_Factory implements Factory<ProfileRepository> {
  /**
   * Read on each get(), so whether two repositories share an SPProvider is up to this provider.
   */
  private final Provider<SPProvider> spProvider;

  public ProfileRepository_Factory(Provider<SPProvider> spProvider) {
    this.spProvider = spProvider;
  }

  @Override
  public ProfileRepository get() {
    return new ProfileRepository(spProvider.get());
  }

  public static ProfileRepository_Factory create(Provider<SPProvider> spProvider) {
    return new ProfileRepository_Factory(spProvider);
  }

  public static ProfileRepository newInstance(SPProvider spProvider) {
    return new ProfileRepository(spProvider);
  }
}
