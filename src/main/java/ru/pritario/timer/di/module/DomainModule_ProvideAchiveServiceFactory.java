/*
 * Supplies an AchiveService to the dependency graph from an AchiveRepository and an Analytics
 * object. get resolves both from their providers in that order and passes them, with the held
 * module, to the static provideAchiveService, which calls the module method and rejects a null
 * result.
 */
package ru.pritario.timer.di.module;

import analytics.Analytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.pritario.timer.domain.achive.AchiveRepository;
import ru.pritario.timer.domain.achive.AchiveService;

public final class DomainModule_ProvideAchiveServiceFactory implements Factory<AchiveService> {
  private final DomainModule module;

  private final Provider<AchiveRepository> repositoryProvider;

  private final Provider<Analytics> analyticsProvider;

  public DomainModule_ProvideAchiveServiceFactory(
      DomainModule module,
      Provider<AchiveRepository> repositoryProvider,
      Provider<Analytics> analyticsProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public AchiveService get() {
    return provideAchiveService(module, repositoryProvider.get(), analyticsProvider.get());
  }

  public static DomainModule_ProvideAchiveServiceFactory create(DomainModule module,
      Provider<AchiveRepository> repositoryProvider, Provider<Analytics> analyticsProvider) {
    return new DomainModule_ProvideAchiveServiceFactory(module, repositoryProvider, analyticsProvider);
  }

  /**
   * The repository comes first and analytics second, matching the module method; a null return
   * throws NullPointerException with the given message, so the service is never injected as null.
   */
  public static AchiveService provideAchiveService(DomainModule instance,
      AchiveRepository repository, Analytics analytics) {
    return Preconditions.checkNotNull(
        instance.provideAchiveService(repository, analytics), "Cannot return null from a non-@Nullable @Provides method");
  }
}
