/*
 * Sets the interactor, SPProvider and router fields of a TimersAndCatalogPresenter after it has
 * been constructed. injectMembers draws one value from each of the three providers in turn and
 * routes it through a static setter per field. Those setters are public, so a caller can also
 * assign one field by itself.
 */
package ru.pritario.timer.presentation.ui.main.timers;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.pritario.timer.data.db.SPProvider;
import ru.terrakok.cicerone.Router;

public final class TimersAndCatalogPresenter_MembersInjector implements MembersInjector<TimersAndCatalogPresenter> {
  private final Provider<TimersAndCatalogInteractor> interactorProvider;

  private final Provider<SPProvider> spProvider;

  private final Provider<Router> routerProvider;

  public TimersAndCatalogPresenter_MembersInjector(Provider<TimersAndCatalogInteractor> interactorProvider,
      Provider<SPProvider> spProvider, Provider<Router> routerProvider) {
    this.interactorProvider = interactorProvider;
    this.spProvider = spProvider;
    this.routerProvider = routerProvider;
  }

  public static MembersInjector<TimersAndCatalogPresenter> create(Provider<TimersAndCatalogInteractor> interactorProvider,
      Provider<SPProvider> spProvider, Provider<Router> routerProvider) {
    return new TimersAndCatalogPresenter_MembersInjector(interactorProvider, spProvider, routerProvider);
  }

  @Override
  public void injectMembers(TimersAndCatalogPresenter instance) {
    // Order matters only on failure: a throwing provider leaves the fields after it unassigned.
    injectInteractor(instance, interactorProvider.get());
    injectSpProvider(instance, spProvider.get());
    injectRouter(instance, routerProvider.get());
  }

  public static void injectInteractor(TimersAndCatalogPresenter instance,
      TimersAndCatalogInteractor interactor) {
    instance.interactor = interactor;
  }

  public static void injectSpProvider(TimersAndCatalogPresenter instance, SPProvider spProvider) {
    // Overwrites any earlier value; a null argument is stored as is.
    instance.spProvider = spProvider;
  }

  public static void injectRouter(TimersAndCatalogPresenter instance, Router router) {
    instance.router = router;
  }
}
