/*
 * Builds TimerResultInteractor objects from a WorkoutResultsService and an IntegrationService,
 * through Dagger's Factory interface. The constructor or create stores a provider for each
 * service. Each get call pulls one value from each provider and passes them to newInstance, which
 * calls the interactor constructor.
 */
package ru.pritario.timer.presentation.ui.timerresult;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pritario.timer.domain.integration.IntegrationService;
import ru.pritario.timer.domain.workoutresults.WorkoutResultsService;

public final class TimerResultInteractor_Factory implements Factory<TimerResultInteractor> {
  private final Provider<WorkoutResultsService> workoutResultsServiceProvider;

  private final Provider<IntegrationService> integrationServiceProvider;

  public TimerResultInteractor_Factory(
      Provider<WorkoutResultsService> workoutResultsServiceProvider,
      Provider<IntegrationService> integrationServiceProvider) {
    this.workoutResultsServiceProvider = workoutResultsServiceProvider;
    this.integrationServiceProvider = integrationServiceProvider;
  }

  @Override
  public TimerResultInteractor get() {
    // Arguments are evaluated left to right, so the workout results service is fetched before the
    // integration service. Every get builds a new interactor.
    return newInstance(workoutResultsServiceProvider.get(), integrationServiceProvider.get());
  }

  public static TimerResultInteractor_Factory create(
      Provider<WorkoutResultsService> workoutResultsServiceProvider,
      Provider<IntegrationService> integrationServiceProvider) {
    return new TimerResultInteractor_Factory(workoutResultsServiceProvider, integrationServiceProvider);
  }

  public static TimerResultInteractor newInstance(
      WorkoutResultsService workoutResultsService, IntegrationService integrationService) {
    return new TimerResultInteractor(workoutResultsService, integrationService);
  }
}
