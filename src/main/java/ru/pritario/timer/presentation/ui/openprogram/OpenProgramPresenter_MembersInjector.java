/*
 * Injects four collaborators into an existing OpenProgramPresenter: the program interactor,
 * Billing, the AchivesInteractor and the router. injectMembers fetches one value per provider in
 * that order and assigns each through its own public static setter, so the fields are filled one
 * by one rather than all at once. create only wraps the four providers; nothing is fetched until
 * injectMembers runs.
 */
package ru.pritario.timer.presentation.ui.openprogram;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.solovyev.android.checkout.Billing;

import ru.pritario.timer.domain.interactor.AchivesInteractor;
import ru.terrakok.cicerone.Router;

public final class OpenProgramPresenter_MembersInjector implements MembersInjector<OpenProgramPresenter> {
  private final Provider<OpenProgramInteractor> interactorProvider;

  private final Provider<Billing> billingProvider;

  private final Provider<AchivesInteractor> achivesInteractorProvider;

  private final Provider<Router> routerProvider;

  /**
   * Providers are stored, not called, so building the injector pulls no dependencies.
   */
  public OpenProgramPresenter_MembersInjector(Provider<OpenProgramInteractor> interactorProvider,
      Provider<Billing> billingProvider, Provider<AchivesInteractor> achivesInteractorProvider,
      Provider<Router> routerProvider) {
    this.interactorProvider = interactorProvider;
    this.billingProvider = billingProvider;
    this.achivesInteractorProvider = achivesInteractorProvider;
    this.routerProvider = routerProvider;
  }

  public static MembersInjector<OpenProgramPresenter> create(
      Provider<OpenProgramInteractor> interactorProvider, Provider<Billing> billingProvider,
      Provider<AchivesInteractor> achivesInteractorProvider, Provider<Router> routerProvider) {
    return new OpenProgramPresenter_MembersInjector(interactorProvider, billingProvider, achivesInteractorProvider, routerProvider);
  }

  @Override
  public void injectMembers(OpenProgramPresenter instance) {
    // Assignment is sequential: an exception from, say, the AchivesInteractor provider leaves
    // interactor and billing set but achivesInteractor and router empty.
    injectInteractor(instance, interactorProvider.get());
    injectBilling(instance, billingProvider.get());
    injectAchivesInteractor(instance, achivesInteractorProvider.get());
    injectRouter(instance, routerProvider.get());
  }

  public static void injectInteractor(OpenProgramPresenter instance,
      OpenProgramInteractor interactor) {
    instance.interactor = interactor;
  }

  public static void injectBilling(OpenProgramPresenter instance, Billing billing) {
    instance.billing = billing;
  }

  public static void injectAchivesInteractor(OpenProgramPresenter instance,
      AchivesInteractor achivesInteractor) {
    // Writes straight to the presenter field, replacing any value set before.
    instance.achivesInteractor = achivesInteractor;
  }

  public static void injectRouter(OpenProgramPresenter instance, Router router) {
    instance.router = router;
  }
}
