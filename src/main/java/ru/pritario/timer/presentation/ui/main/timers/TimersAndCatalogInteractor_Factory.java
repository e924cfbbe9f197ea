/*
 * Supplies TimersAndCatalogInteractor objects for Dagger from three held providers: the program,
 * workout-results and workout services. Each get() call asks every provider for a value and passes
 * the values to the constructor in that fixed order. create wraps the providers in a new factory,
 * and newInstance skips the providers when the three services are already at hand.
 */
package ru.pritario.timer.presentation.ui.main.timers;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pritario.timer.domain.programs.ProgramService;
import ru.pritario.timer.domain.workout.WorkoutService;
import ru.pritario.timer.domain.workoutresults.WorkoutResultsService;

public final class TimersAndCatalogInteractor_Factory implements Factory<TimersAndCatalogInteractor> {
  private final Provider<ProgramService> programServiceProvider;

  private final Provider<WorkoutResultsService> workoutResultsServiceProvider;

  private final Provider<WorkoutService> workoutServiceProvider;

  public TimersAndCatalogInteractor_Factory(Provider<ProgramService> programServiceProvider,
      Provider<WorkoutResultsService> workoutResultsServiceProvider,
      Provider<WorkoutService> workoutServiceProvider) {
    this.programServiceProvider = programServiceProvider;
    this.workoutResultsServiceProvider = workoutResultsServiceProvider;
    this.workoutServiceProvider = workoutServiceProvider;
  }

  @Override
  public TimersAndCatalogInteractor get() {
    // Provider calls run left to right, so a failure in the results provider stops the workout
    // service from being requested and no interactor is built.
    return new TimersAndCatalogInteractor(programServiceProvider.get(), workoutResultsServiceProvider.get(), workoutServiceProvider.get());
  }

  public static TimersAndCatalogInteractor_Factory create(Provider<ProgramService> programServiceProvider,
      Provider<WorkoutResultsService> workoutResultsServiceProvider,
      Provider<WorkoutService> workoutServiceProvider) {
    return new TimersAndCatalogInteractor_Factory(programServiceProvider, workoutResultsServiceProvider, workoutServiceProvider);
  }

  public static TimersAndCatalogInteractor newInstance(ProgramService programService,
      WorkoutResultsService workoutResultsService, WorkoutService workoutService) {
    return new TimersAndCatalogInteractor(programService, workoutResultsService, workoutService);
  }
}
