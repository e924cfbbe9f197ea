/*
 * Fills the interactor and router fields of a WorkoutHistoryPresenter from two providers supplied
 * to create or the constructor. injectMembers takes one value from each provider per call and
 * hands it to the matching static setter. Each setter writes exactly one field.
 */
package ru.pritario.timer.presentation.ui.workouthistory;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.terrakok.cicerone.Router;

public final class WorkoutHistoryPresenter_MembersInjector implements MembersInjector<WorkoutHistoryPresenter> {
  private final Provider<WorkoutHistoryInteractor> interactorProvider;

  private final Provider<Router> routerProvider;

  public WorkoutHistoryPresenter_MembersInjector(
      Provider<WorkoutHistoryInteractor> interactorProvider, Provider<Router> routerProvider) {
    this.interactorProvider = interactorProvider;
    this.routerProvider = routerProvider;
  }

  public static MembersInjector<WorkoutHistoryPresenter> create(
      Provider<WorkoutHistoryInteractor> interactorProvider, Provider<Router> routerProvider) {
    return new WorkoutHistoryPresenter_MembersInjector(interactorProvider, routerProvider);
  }

  @Override
  public void injectMembers(WorkoutHistoryPresenter instance) {
    // The interactor is set before the router. If the interactor provider throws, the router field
    // is not assigned either.
    injectInteractor(instance, interactorProvider.get());
    injectRouter(instance, routerProvider.get());
  }

  public static void injectInteractor(WorkoutHistoryPresenter instance,
      WorkoutHistoryInteractor interactor) {
    instance.interactor = interactor;
  }

  public static void injectRouter(WorkoutHistoryPresenter instance, Router router) {
    instance.router = router;
  }
}
