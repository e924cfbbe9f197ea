/*
 * Fills the interactor, router and achivesInteractor fields of a TimerResultSharePresenter from
 * three providers. injectMembers resolves each provider once per call and routes the value through
 * a matching static setter that only assigns the field. Because the setters are public and static,
 * a presenter can also be wired by hand, one field at a time, with objects already built.
 */
package ru.pritario.timer.presentation.ui.timerresult.share;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.pritario.timer.domain.interactor.AchivesInteractor;
import ru.terrakok.cicerone.Router;

public final class TimerResultSharePresenter_MembersInjector implements MembersInjector<TimerResultSharePresenter> {
  private final Provider<TimerResultShareInteractor> interactorProvider;

  private final Provider<Router> routerProvider;

  private final Provider<AchivesInteractor> achivesInteractorProvider;

  public TimerResultSharePresenter_MembersInjector(
      Provider<TimerResultShareInteractor> interactorProvider, Provider<Router> routerProvider,
      Provider<AchivesInteractor> achivesInteractorProvider) {
    this.interactorProvider = interactorProvider;
    this.routerProvider = routerProvider;
    this.achivesInteractorProvider = achivesInteractorProvider;
  }

  public static MembersInjector<TimerResultSharePresenter> create(
      Provider<TimerResultShareInteractor> interactorProvider, Provider<Router> routerProvider,
      Provider<AchivesInteractor> achivesInteractorProvider) {
    return new TimerResultSharePresenter_MembersInjector(interactorProvider, routerProvider, achivesInteractorProvider);
  }

  @Override
  public void injectMembers(TimerResultSharePresenter instance) {
    // Order is interactor, router, achivesInteractor; if a provider throws, the fields after it
    // keep their previous values, so a failed injection can leave the presenter partly wired.
    injectInteractor(instance, interactorProvider.get());
    injectRouter(instance, routerProvider.get());
    injectAchivesInteractor(instance, achivesInteractorProvider.get());
  }

  /**
   * The interactor is a TimerResultShareInteractor, which TimerResultShareInteractor_Factory in
   * this package builds from an ImageShareService and an AchiveService.
   */
  public static void injectInteractor(TimerResultSharePresenter instance,
      TimerResultShareInteractor interactor) {
    instance.interactor = interactor;
  }

  public static void injectRouter(TimerResultSharePresenter instance, Router router) {
    instance.router = router;
  }

  public static void injectAchivesInteractor(TimerResultSharePresenter instance,
      AchivesInteractor achivesInteractor) {
    instance.achivesInteractor = achivesInteractor;
  }
}
