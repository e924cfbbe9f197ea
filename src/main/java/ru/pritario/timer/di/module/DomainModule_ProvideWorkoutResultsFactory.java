/*
 * Supplies a WorkoutResultsService by gathering a WorkoutResultRepository, an SPProvider, a
 * StridesService and a FullProfileUseCase and passing them to DomainModule.provideWorkoutResults.
 * get() reads each stored provider and forwards to the static provideWorkoutResults, which checks
 * the module's return for null. create() is a thin static wrapper over the constructor and takes
 * the same arguments in the same order.
 */
package ru.pritario.timer.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.pritario.timer.data.db.SPProvider;
import ru.pritario.timer.domain.profile.FullProfileUseCase;
import ru.pritario.timer.domain.strides.StridesService;
import ru.pritario.timer.domain.workoutresults.WorkoutResultRepository;
import ru.pritario.timer.domain.workoutresults.WorkoutResultsService;

public final class DomainModule_ProvideWorkoutResultsFactory implements Factory<WorkoutResultsService> {
  private final DomainModule module;

  private final Provider<WorkoutResultRepository> workoutResultRepositoryProvider;

  private final Provider<SPProvider> spProvider;

  /**
   * The StridesService comes through a provider rather than directly, so it is requested only when
   * get() here runs.
   */
  private final Provider<StridesService> stridesServiceProvider;

  private final Provider<FullProfileUseCase> fullProfileUseCaseProvider;

  public DomainModule_ProvideWorkoutResultsFactory(DomainModule module,
      Provider<WorkoutResultRepository> workoutResultRepositoryProvider,
      Provider<SPProvider> spProvider, Provider<StridesService> stridesServiceProvider,
      Provider<FullProfileUseCase> fullProfileUseCaseProvider) {
    this.module = module;
    this.workoutResultRepositoryProvider = workoutResultRepositoryProvider;
    this.spProvider = spProvider;
    this.stridesServiceProvider = stridesServiceProvider;
    this.fullProfileUseCaseProvider = fullProfileUseCaseProvider;
  }

  @Override
  public WorkoutResultsService get() {
    // Each call resolves all four providers again in argument order and calls the module once.
    // Nothing is cached in this class.
    return provideWorkoutResults(module, workoutResultRepositoryProvider.get(), spProvider.get(), stridesServiceProvider.get(), fullProfileUseCaseProvider.get());
  }

  public static DomainModule_ProvideWorkoutResultsFactory create(DomainModule module,
      Provider<WorkoutResultRepository> workoutResultRepositoryProvider,
      Provider<SPProvider> spProvider, Provider<StridesService> stridesServiceProvider,
      Provider<FullProfileUseCase> fullProfileUseCaseProvider) {
    return new DomainModule_ProvideWorkoutResultsFactory(module, workoutResultRepositoryProvider, spProvider, stridesServiceProvider, fullProfileUseCaseProvider);
  }

  public static WorkoutResultsService provideWorkoutResults(DomainModule instance,
      WorkoutResultRepository workoutResultRepository, SPProvider spProvider,
      StridesService stridesService, FullProfileUseCase fullProfileUseCase) {
    // If the module method returns null, checkNotNull throws a NullPointerException with the
    // quoted message.
    return Preconditions.checkNotNull(instance.provideWorkoutResults(workoutResultRepository, spProvider, stridesService, fullProfileUseCase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
