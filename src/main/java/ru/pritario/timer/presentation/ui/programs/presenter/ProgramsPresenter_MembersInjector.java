/*
 * Injects a ProgramsInteractor and a cicerone Router into the interactor and router fields of an
 * existing ProgramsPresenter. create or the constructor stores both providers; injectMembers then
 * reads each provider once per call and assigns through the static setters, interactor first.
 */
package ru.pritario.timer.presentation.ui.programs.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.pritario.timer.presentation.ui.programs.ProgramsInteractor;
import ru.terrakok.cicerone.Router;

public final class ProgramsPresenter_MembersInjector implements MembersInjector<ProgramsPresenter> {
  private final Provider<ProgramsInteractor> interactorProvider;

  private final Provider<Router> routerProvider;

  /**
   * Both providers must be non-null by the time injectMembers runs, since get is called on each
   * without a check.
   */
  public ProgramsPresenter_MembersInjector(Provider<ProgramsInteractor> interactorProvider,
      Provider<Router> routerProvider) {
    this.interactorProvider = interactorProvider;
    this.routerProvider = routerProvider;
  }

  public static MembersInjector<ProgramsPresenter> create(
      Provider<ProgramsInteractor> interactorProvider, Provider<Router> routerProvider) {
    return new ProgramsPresenter_MembersInjector(interactorProvider, routerProvider);
  }

  @Override
  public void injectMembers(ProgramsPresenter instance) {
    injectInteractor(instance, interactorProvider.get());
    injectRouter(instance, routerProvider.get());
  }

  public static void injectInteractor(ProgramsPresenter instance, ProgramsInteractor interactor) {
    instance.interactor = interactor;
  }

  public static void injectRouter(ProgramsPresenter instance, Router router) {
    instance.router = router;
  }
}
