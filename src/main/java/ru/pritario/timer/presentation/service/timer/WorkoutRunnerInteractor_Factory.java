/*
 * Builds WorkoutRunnerInteractor objects from two dependencies, a WorkoutResultsService and an
 * SPProvider. The constructor only keeps both providers, and get resolves them and hands the pair
 * to newInstance. newInstance can also be called directly when both dependencies are already at
 * hand.
 */
package ru.pritario.timer.presentation.service.timer;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pritario.timer.data.db.SPProvider;
import ru.pritario.timer.domain.workoutresults.WorkoutResultsService;

public final class WorkoutRunnerInteractor_Factory implements Factory<WorkoutRunnerInteractor> {
  private final Provider<WorkoutResultsService> workoutResultsServiceProvider;

  private final Provider<SPProvider> spProvider;

  public WorkoutRunnerInteractor_Factory(
      Provider<WorkoutResultsService> workoutResultsServiceProvider,
      Provider<SPProvider> spProvider) {
    this.workoutResultsServiceProvider = workoutResultsServiceProvider;
    this.spProvider = spProvider;
  }

  @Override
  public WorkoutRunnerInteractor get() {
    // Argument order must match the WorkoutRunnerInteractor constructor, with the results service
    // first and the SPProvider second. Both providers are queried on every call.
    return newInstance(workoutResultsServiceProvider.get(), spProvider.get());
  }

  public static WorkoutRunnerInteractor_Factory create(
      Provider<WorkoutResultsService> workoutResultsServiceProvider,
      Provider<SPProvider> spProvider) {
    return new WorkoutRunnerInteractor_Factory(workoutResultsServiceProvider, spProvider);
  }

  public static WorkoutRunnerInteractor newInstance(WorkoutResultsService workoutResultsService,
      SPProvider spProvider) {
    return new WorkoutRunnerInteractor(workoutResultsService, spProvider);
  }
}
