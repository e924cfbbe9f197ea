/*
 * Fills the interactor and router fields of a LabelListPresenter that already exists.
 * injectMembers() asks each provider for one value, interactor first and router second, and hands
 * the values to the static setters. Those setters write straight into the fields, so the
 * presenter's fields must stay reachable from this package.
 */
package ru.pritario.timer.presentation.label.edit;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.terrakok.cicerone.Router;

public final class LabelListPresenter_MembersInjector implements MembersInjector<LabelListPresenter> {
  private final Provider<LabelListInteractor> interactorProvider;

  private final Provider<Router> routerProvider;

  public LabelListPresenter_MembersInjector(Provider<LabelListInteractor> interactorProvider,
      Provider<Router> routerProvider) {
    this.interactorProvider = interactorProvider;
    this.routerProvider = routerProvider;
  }

  public static MembersInjector<LabelListPresenter> create(
      Provider<LabelListInteractor> interactorProvider, Provider<Router> routerProvider) {
    return new LabelListPresenter_MembersInjector(interactorProvider, routerProvider);
  }

  @Override
  public void injectMembers(LabelListPresenter instance) {
    // Values are stored exactly as the providers return them, with no null check.
    injectInteractor(instance, interactorProvider.get());
    injectRouter(instance, routerProvider.get());
  }

  public static void injectInteractor(LabelListPresenter instance, LabelListInteractor interactor) {
    instance.interactor = interactor;
  }

  public static void injectRouter(LabelListPresenter instance, Router router) {
    instance.router = router;
  }
}
