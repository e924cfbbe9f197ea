/*
 * Creates a WorkoutService from a WorkoutRepository by delegating to
 * DomainModule.provideWorkoutService. get() fetches the repository from its provider on each call
 * and routes through the static provideWorkoutService. That method rejects a null result by
 * throwing a NullPointerException carrying the quoted message.
 */
package ru.pritario.timer.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.pritario.timer.domain.workout.WorkoutRepository;
import ru.pritario.timer.domain.workout.WorkoutService;

public final class DomainModule_ProvideWorkoutServiceFactory implements Factory<WorkoutService> {
  private final DomainModule module;

  private final Provider<WorkoutRepository> workoutRepositoryProvider;

  public DomainModule_ProvideWorkoutServiceFactory(DomainModule module,
      Provider<WorkoutRepository> workoutRepositoryProvider) {
    this.module = module;
    this.workoutRepositoryProvider = workoutRepositoryProvider;
  }

  @Override
  public WorkoutService get() {
    // No result is stored here, so two get() calls make two module calls and may yield two
    // distinct services.
    return provideWorkoutService(module, workoutRepositoryProvider.get());
  }

  public static DomainModule_ProvideWorkoutServiceFactory create(DomainModule module,
      Provider<WorkoutRepository> workoutRepositoryProvider) {
    return new DomainModule_ProvideWorkoutServiceFactory(module, workoutRepositoryProvider);
  }

  public static WorkoutService provideWorkoutService(DomainModule instance,
      WorkoutRepository workoutRepository) {
    return Preconditions.checkNotNull(instance.provideWorkoutService(workoutRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
