/*
 * Supplies a ProfileService to the dependency graph by passing a ProfileRepository, fetched from
 * its provider on every get, to the module's provideProfileService and rejecting a null result.
 */
package ru.pritario.timer.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.pritario.timer.domain.profile.ProfileRepository;
import ru.pritario.timer.domain.profile.ProfileService;

public final class DomainModule_ProvideProfileServiceFactory implements Factory<ProfileService> {
  private final DomainModule module;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  public DomainModule_ProvideProfileServiceFactory(
      DomainModule module, Provider<ProfileRepository> profileRepositoryProvider) {
    this.module = module;
    this.profileRepositoryProvider = profileRepositoryProvider;
  }

  @Override
  public ProfileService get() {
    return provideProfileService(module, profileRepositoryProvider.get());
  }

  /**
   * The static create method lets a caller build the factory from the module and a repository
   * provider without calling the constructor directly.
   */
  public static DomainModule_ProvideProfileServiceFactory create(DomainModule module,
      Provider<ProfileRepository> profileRepositoryProvider) {
    return new DomainModule_ProvideProfileServiceFactory(module, profileRepositoryProvider);
  }

  public static ProfileService provideProfileService(DomainModule instance,
      ProfileRepository profileRepository) {
    // checkNotNull hands back the module's value as it is, or throws NullPointerException with the
    // message when that value is null.
    return Preconditions.checkNotNull(
        instance.provideProfileService(profileRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
