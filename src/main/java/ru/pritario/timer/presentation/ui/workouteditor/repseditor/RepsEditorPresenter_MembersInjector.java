/*
 * Sets the interactor and router fields of a RepsEditorPresenter from two stored providers,
 * through Dagger's MembersInjector interface. create and the constructor only keep the providers.
 * Nothing is fetched until injectMembers, which reads each provider once and assigns through the
 * static inject methods.
 */
package ru.pritario.timer.presentation.ui.workouteditor.repseditor;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.terrakok.cicerone.Router;

public final class RepsEditorPresenter_MembersInjector implements MembersInjector<RepsEditorPresenter> {
  private final Provider<RepsEditorInteractor> interactorProvider;

  private final Provider<Router> routerProvider;

  public RepsEditorPresenter_MembersInjector(Provider<RepsEditorInteractor> interactorProvider,
      Provider<Router> routerProvider) {
    this.interactorProvider = interactorProvider;
    this.routerProvider = routerProvider;
  }

  public static MembersInjector<RepsEditorPresenter> create(
      Provider<RepsEditorInteractor> interactorProvider, Provider<Router> routerProvider) {
    return new RepsEditorPresenter_MembersInjector(interactorProvider, routerProvider);
  }

  @Override
  public void injectMembers(RepsEditorPresenter instance) {
    // interactor is assigned before router, so a failure in the interactor provider leaves router
    // unset.
    injectInteractor(instance, interactorProvider.get());
    injectRouter(instance, routerProvider.get());
  }

  public static void injectInteractor(RepsEditorPresenter instance,
      RepsEditorInteractor interactor) {
    instance.interactor = interactor;
  }

  public static void injectRouter(RepsEditorPresenter instance, Router router) {
    instance.router = router;
  }
}
