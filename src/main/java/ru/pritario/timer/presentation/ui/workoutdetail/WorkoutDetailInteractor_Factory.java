/*
 * Creates WorkoutDetailInteractor objects from a WorkoutService, resolving the service through a
 * provider in get() or taking it directly in newInstance.
 */
package ru.pritario.timer.presentation.ui.workoutdetail;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pritario.timer.domain.workout.WorkoutService;

public final class WorkoutDetailInteractor_Factory implements Factory<WorkoutDetailInteractor> {
  private final Provider<WorkoutService> workoutServiceProvider;

  public WorkoutDetailInteractor_Factory(Provider<WorkoutService> workoutServiceProvider) {
    this.workoutServiceProvider = workoutServiceProvider;
  }

  @Override
  public WorkoutDetailInteractor get() {
    // Each get() builds a new interactor. Because Factory is itself a Provider, this class can
    // serve as the interactor provider that WorkoutDetailPresenter_MembersInjector takes.
    return new WorkoutDetailInteractor(workoutServiceProvider.get());
  }

  public static WorkoutDetailInteractor_Factory create(
      Provider<WorkoutService> workoutServiceProvider) {
    return new WorkoutDetailInteractor_Factory(workoutServiceProvider);
  }

  public static WorkoutDetailInteractor newInstance(WorkoutService workoutService) {
    return new WorkoutDetailInteractor(workoutService);
  }
}
