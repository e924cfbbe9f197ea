/*
 * Builds a StridesService by taking a StridesRep, a MeasuresRepository and an IntegrationService
 * from their providers and handing them to DomainModule.provideStridesService. get() and the
 * static create() method both rely on the module and providers stored in the fields. The static
 * provideStridesService method also works on its own for callers that already hold all three
 * dependencies. A null result from the module is rejected, so consumers never receive null.
 */
package ru.pritario.timer.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.pritario.timer.domain.integration.IntegrationService;
import ru.pritario.timer.domain.strides.MeasuresRepository;
import ru.pritario.timer.domain.strides.StridesRep;
import ru.pritario.timer.domain.strides.StridesService;

public final class DomainModule_ProvideStridesServiceFactory implements Factory<StridesService> {
  private final DomainModule module;

  private final Provider<StridesRep> stridesRepositoryProvider;

  private final Provider<MeasuresRepository> measuresRepositoryProvider;

  private final Provider<IntegrationService> integrationServiceProvider;

  public DomainModule_ProvideStridesServiceFactory(DomainModule module,
      Provider<StridesRep> stridesRepositoryProvider,
      Provider<MeasuresRepository> measuresRepositoryProvider,
      Provider<IntegrationService> integrationServiceProvider) {
    this.module = module;
    this.stridesRepositoryProvider = stridesRepositoryProvider;
    this.measuresRepositoryProvider = measuresRepositoryProvider;
    this.integrationServiceProvider = integrationServiceProvider;
  }

  @Override
  public StridesService get() {
    // Java evaluates arguments left to right, so the three providers are resolved in the declared
    // order on every call. No result is kept here, so each get() invokes the module method again.
    return provideStridesService(module, stridesRepositoryProvider.get(), measuresRepositoryProvider.get(), integrationServiceProvider.get());
  }

  public static DomainModule_ProvideStridesServiceFactory create(DomainModule module,
      Provider<StridesRep> stridesRepositoryProvider,
      Provider<MeasuresRepository> measuresRepositoryProvider,
      Provider<IntegrationService> integrationServiceProvider) {
    return new DomainModule_ProvideStridesServiceFactory(module, stridesRepositoryProvider, measuresRepositoryProvider, integrationServiceProvider);
  }

  public static StridesService provideStridesService(DomainModule instance, StridesRep strinesRep,
      MeasuresRepository measuresRepository, IntegrationService integrationService) {
    // If the module returns null, checkNotNull throws a NullPointerException with the quoted
    // message instead of passing null on.
    return Preconditions.checkNotNull(instance.provideStridesService(strinesRep, measuresRepository, integrationService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
