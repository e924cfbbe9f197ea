/*
 * Assigns the interactor and router fields of a WorkoutListPresenter. The two providers are held
 * since construction and read again on each injectMembers call. The static setters each write one
 * field and can be called on their own.
 */
package ru.pritario.timer.presentation.ui.workoutlist;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.terrakok.cicerone.Router;

public final class WorkoutListPresenter_MembersInjector implements MembersInjector<WorkoutListPresenter> {
  private final Provider<WorkoutListInteractor> interactorProvider;

  private final Provider<Router> routerProvider;

  public WorkoutListPresenter_MembersInjector(Provider<WorkoutListInteractor> interactorProvider,
      Provider<Router> routerProvider) {
    this.interactorProvider = interactorProvider;
    this.routerProvider = routerProvider;
  }

  public static MembersInjector<WorkoutListPresenter> create(
      Provider<WorkoutListInteractor> interactorProvider, Provider<Router> routerProvider) {
    return new WorkoutListPresenter_MembersInjector(interactorProvider, routerProvider);
  }

  @Override
  public void injectMembers(WorkoutListPresenter instance) {
    // The interactor is set first, then the router. A failing interactor provider leaves both
    // fields unassigned.
    injectInteractor(instance, interactorProvider.get());
    injectRouter(instance, routerProvider.get());
  }

  public static void injectInteractor(WorkoutListPresenter instance,
      WorkoutListInteractor interactor) {
    instance.interactor = interactor;
  }

  public static void injectRouter(WorkoutListPresenter instance, Router router) {
    instance.router = router;
  }
}
