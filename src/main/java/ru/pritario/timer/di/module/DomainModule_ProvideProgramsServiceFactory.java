/*
 * Supplies a ProgramService to the dependency graph from three inputs: a ProgramRepository, a
 * ProgramProvider and a coroutine Dispatcher. get resolves each from its provider and passes them,
 * with the held module, to the static provideProgramsService, which calls the module method and
 * rejects a null result.
 */
package ru.pritario.timer.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.pritario.timer.data.datasource.ProgramProvider;
import ru.pritario.timer.domain.programs.ProgramRepository;
import ru.pritario.timer.domain.programs.ProgramService;
import ru.pritario.timer.infrastructure.coroutines.dispatchers.Dispatcher;

public final class DomainModule_ProvideProgramsServiceFactory implements Factory<ProgramService> {
  private final DomainModule module;

  private final Provider<ProgramRepository> repositoryProvider;

  /**
   * Source of the ProgramProvider data source; although the field lacks the Provider suffix of its
   * neighbours, it is still a javax Provider resolved on each call.
   */
  private final Provider<ProgramProvider> programProvider;

  private final Provider<Dispatcher> dispatcherProvider;

  public DomainModule_ProvideProgramsServiceFactory(
      DomainModule module,
      Provider<ProgramRepository> repositoryProvider,
      Provider<ProgramProvider> programProvider,
      Provider<Dispatcher> dispatcherProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.programProvider = programProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public ProgramService get() {
    // Arguments are resolved left to right on each call: the repository, then the program source,
    // then the dispatcher.
    return provideProgramsService(module, repositoryProvider.get(), programProvider.get(), dispatcherProvider.get());
  }

  public static DomainModule_ProvideProgramsServiceFactory create(DomainModule module,
      Provider<ProgramRepository> repositoryProvider, Provider<ProgramProvider> programProvider,
      Provider<Dispatcher> dispatcherProvider) {
    return new DomainModule_ProvideProgramsServiceFactory(module, repositoryProvider, programProvider, dispatcherProvider);
  }

  public static ProgramService provideProgramsService(DomainModule instance,
      ProgramRepository repository, ProgramProvider provider, Dispatcher dispatcher) {
    return Preconditions.checkNotNull(
        instance.provideProgramsService(repository, provider, dispatcher), "Cannot return null from a non-@Nullable @Provides method");
  }
}
