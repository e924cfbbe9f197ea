/*
 * Fills the router and interactor fields of an already constructed MainNavigationPresenter.
 * injectMembers fetches one value from each provider, router first, and hands it to the matching
 * static setter. The setters can also be called on their own with values obtained elsewhere.
 */
package ru.pritario.timer.presentation.ui.main.navigation;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.terrakok.cicerone.Router;

public final class MainNavigationPresenter_MembersInjector implements MembersInjector<MainNavigationPresenter> {
  private final Provider<Router> routerProvider;

  private final Provider<MainNavigationInteractor> interactorProvider;

  public MainNavigationPresenter_MembersInjector(Provider<Router> routerProvider, Provider<MainNavigationInteractor> interactorProvider) {
    this.routerProvider = routerProvider;
    this.interactorProvider = interactorProvider;
  }

  public static MembersInjector<MainNavigationPresenter> create(Provider<Router> routerProvider, Provider<MainNavigationInteractor> interactorProvider) {
    return new MainNavigationPresenter_MembersInjector(routerProvider, interactorProvider);
  }

  @Override
  public void injectMembers(MainNavigationPresenter instance) {
    // If the router provider throws here, the interactor field is left unset.
    injectRouter(instance, routerProvider.get());
    injectInteractor(instance, interactorProvider.get());
  }

  public static void injectRouter(MainNavigationPresenter instance, Router router) {
    // This is a direct field write, so the field must be visible within this package. Nothing
    // checks for null or for an earlier value.
    instance.router = router;
  }

  public static void injectInteractor(MainNavigationPresenter instance, MainNavigationInteractor interactor) {
    instance.interactor = interactor;
  }
}
