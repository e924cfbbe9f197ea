/*
 * Produces WorkoutHistoryInteractor instances from a provider of WorkoutResultsService. create
 * builds the factory around that provider. get fetches a service on every call and passes it to
 * newInstance, which calls the constructor. newInstance also serves callers that already hold a
 * service.
 */
package ru.pritario.timer.presentation.ui.workouthistory;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pritario.timer.domain.workoutresults.WorkoutResultsService;

public final class WorkoutHistoryInteractor_Factory implements Factory<WorkoutHistoryInteractor> {
  private final Provider<WorkoutResultsService> workoutResultsServiceProvider;

  public WorkoutHistoryInteractor_Factory(
      Provider<WorkoutResultsService> workoutResultsServiceProvider) {
    this.workoutResultsServiceProvider = workoutResultsServiceProvider;
  }

  @Override
  public WorkoutHistoryInteractor get() {
    // Because no instance is stored, each call yields a new interactor bound to whatever service
    // the provider returns.
    return newInstance(workoutResultsServiceProvider.get());
  }

  public static WorkoutHistoryInteractor_Factory create(
      Provider<WorkoutResultsService> workoutResultsServiceProvider) {
    return new WorkoutHistoryInteractor_Factory(workoutResultsServiceProvider);
  }

  public static WorkoutHistoryInteractor newInstance(
      WorkoutResultsService workoutResultsService) {
    return new WorkoutHistoryInteractor(workoutResultsService);
  }
}
