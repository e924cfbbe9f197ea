/*
 * Wires a WorkoutDetailPresenter with its WorkoutDetailInteractor, Router and Analytics.
 * injectMembers resolves the three providers in that order, once per call, and passes each result
 * to a static setter that only assigns the matching field; those setters can also be called
 * directly. The interactor provider can be WorkoutDetailInteractor_Factory, which builds a new
 * interactor on each get().
 */
package ru.pritario.timer.presentation.ui.workoutdetail;

import analytics.Analytics;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.terrakok.cicerone.Router;

public final class WorkoutDetailPresenter_MembersInjector implements MembersInjector<WorkoutDetailPresenter> {
  private final Provider<WorkoutDetailInteractor> interactorProvider;

  private final Provider<Router> routerProvider;

  private final Provider<Analytics> analyticsProvider;

  public WorkoutDetailPresenter_MembersInjector(Provider<WorkoutDetailInteractor> interactorProvider,
      Provider<Router> routerProvider, Provider<Analytics> analyticsProvider) {
    this.interactorProvider = interactorProvider;
    this.routerProvider = routerProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<WorkoutDetailPresenter> create(
      Provider<WorkoutDetailInteractor> interactorProvider, Provider<Router> routerProvider,
      Provider<Analytics> analyticsProvider) {
    return new WorkoutDetailPresenter_MembersInjector(interactorProvider, routerProvider, analyticsProvider);
  }

  @Override
  public void injectMembers(WorkoutDetailPresenter instance) {
    // A provider that throws stops the sequence here, leaving the later fields, such as analytics,
    // unassigned.
    injectInteractor(instance, interactorProvider.get());
    injectRouter(instance, routerProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  public static void injectInteractor(WorkoutDetailPresenter instance,
      WorkoutDetailInteractor interactor) {
    instance.interactor = interactor;
  }

  public static void injectRouter(WorkoutDetailPresenter instance, Router router) {
    instance.router = router;
  }

  /**
   * Assigns the value as given, so a null Analytics is stored as-is.
   */
  public static void injectAnalytics(WorkoutDetailPresenter instance, Analytics analytics) {
    instance.analytics = analytics;
  }
}
