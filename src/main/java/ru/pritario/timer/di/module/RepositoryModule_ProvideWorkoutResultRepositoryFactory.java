/*
 * Supplies the WorkoutResultRepository from RepositoryModule.provideWorkoutResultRepository, a
 * method that takes no inputs. get() delegates to the static provideWorkoutResultRepository, which
 * throws a NullPointerException with the quoted message if the module hands back null.
 */
package ru.pritario.timer.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.pritario.timer.domain.workoutresults.WorkoutResultRepository;

public final class RepositoryModule_ProvideWorkoutResultRepositoryFactory implements Factory<WorkoutResultRepository> {
  private final RepositoryModule module;

  public RepositoryModule_ProvideWorkoutResultRepositoryFactory(RepositoryModule module) {
    this.module = module;
  }

  @Override
  public WorkoutResultRepository get() {
    // No instance is cached in this class, so each call reaches the module once more.
    return provideWorkoutResultRepository(module);
  }

  public static RepositoryModule_ProvideWorkoutResultRepositoryFactory create(
      RepositoryModule module) {
    return new RepositoryModule_ProvideWorkoutResultRepositoryFactory(module);
  }

  public static WorkoutResultRepository provideWorkoutResultRepository(RepositoryModule instance) {
    return Preconditions.checkNotNull(instance.provideWorkoutResultRepository(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
