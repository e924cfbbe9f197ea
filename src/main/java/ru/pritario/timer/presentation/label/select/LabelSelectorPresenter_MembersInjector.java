/*
 * Sets the interactor and router fields on a LabelSelectorPresenter after it has been built,
 * rather than through its constructor. injectMembers() fetches a LabelSelectorInteractor and a
 * Router from the stored providers and writes them through the two static setters. Each setter can
 * also be called on its own to fill one field from a ready value.
 */
package ru.pritario.timer.presentation.label.select;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.terrakok.cicerone.Router;

public final class LabelSelectorPresenter_MembersInjector implements MembersInjector<LabelSelectorPresenter> {
  private final Provider<LabelSelectorInteractor> interactorProvider;

  private final Provider<Router> routerProvider;

  public LabelSelectorPresenter_MembersInjector(Provider<LabelSelectorInteractor> interactorProvider,
      Provider<Router> routerProvider) {
    this.interactorProvider = interactorProvider;
    this.routerProvider = routerProvider;
  }

  public static MembersInjector<LabelSelectorPresenter> create(
      Provider<LabelSelectorInteractor> interactorProvider, Provider<Router> routerProvider) {
    return new LabelSelectorPresenter_MembersInjector(interactorProvider, routerProvider);
  }

  @Override
  public void injectMembers(LabelSelectorPresenter instance) {
    // The interactor is fetched and set before the router, so if the router provider throws, the
    // interactor is already in place.
    injectInteractor(instance, interactorProvider.get());
    injectRouter(instance, routerProvider.get());
  }

  public static void injectInteractor(LabelSelectorPresenter instance,
      LabelSelectorInteractor interactor) {
    instance.interactor = interactor;
  }

  public static void injectRouter(LabelSelectorPresenter instance, Router router) {
    instance.router = router;
  }
}
