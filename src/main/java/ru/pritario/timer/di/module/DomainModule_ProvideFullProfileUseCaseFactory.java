/*
 * Supplies a FullProfileUseCase to the dependency graph by combining a ProfileService and a
 * StridesService. get resolves both from their providers and passes them, with the held module, to
 * the static provideFullProfileUseCase, which calls the module method and rejects a null result.
 */
package ru.pritario.timer.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.pritario.timer.domain.profile.FullProfileUseCase;
import ru.pritario.timer.domain.profile.ProfileService;
import ru.pritario.timer.domain.strides.StridesService;

public final class DomainModule_ProvideFullProfileUseCaseFactory implements Factory<FullProfileUseCase> {
  private final DomainModule module;

  private final Provider<ProfileService> profileServiceProvider;

  /**
   * Kept as a Provider rather than an instance, so the StridesService is looked up only when get
   * runs, not when the factory is built.
   */
  private final Provider<StridesService> stridesServiceProvider;

  public DomainModule_ProvideFullProfileUseCaseFactory(
      DomainModule module,
      Provider<ProfileService> profileServiceProvider,
      Provider<StridesService> stridesServiceProvider) {
    this.module = module;
    this.profileServiceProvider = profileServiceProvider;
    this.stridesServiceProvider = stridesServiceProvider;
  }

  @Override
  public FullProfileUseCase get() {
    return provideFullProfileUseCase(module, profileServiceProvider.get(), stridesServiceProvider.get());
  }

  public static DomainModule_ProvideFullProfileUseCaseFactory create(DomainModule module,
      Provider<ProfileService> profileServiceProvider,
      Provider<StridesService> stridesServiceProvider) {
    return new DomainModule_ProvideFullProfileUseCaseFactory(module, profileServiceProvider, stridesServiceProvider);
  }

  /**
   * Argument order follows the module method: the profile service first, the strides service
   * second.
   */
  public static FullProfileUseCase provideFullProfileUseCase(DomainModule instance,
      ProfileService profileService, StridesService strides) {
    return Preconditions.checkNotNull(
        instance.provideFullProfileUseCase(profileService, strides), "Cannot return null from a non-@Nullable @Provides method");
  }
}
