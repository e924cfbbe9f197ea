/*
 * Completes an OpenProPresenter by filling its billing, interactor and router fields.
 * injectMembers asks the billing provider first, then the interactor and router providers, and
 * passes each value to a public static setter that assigns the field directly. Callers with their
 * own instances can use those setters without any provider.
 */
package ru.pritario.timer.presentation.ui.openpro;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.solovyev.android.checkout.Billing;

import ru.terrakok.cicerone.Router;

public final class OpenProPresenter_MembersInjector implements MembersInjector<OpenProPresenter> {
  private final Provider<Billing> billingProvider;

  private final Provider<OpenProInteractor> interactorProvider;

  private final Provider<Router> routerProvider;

  public OpenProPresenter_MembersInjector(Provider<Billing> billingProvider,
      Provider<OpenProInteractor> interactorProvider, Provider<Router> routerProvider) {
    this.billingProvider = billingProvider;
    this.interactorProvider = interactorProvider;
    this.routerProvider = routerProvider;
  }

  public static MembersInjector<OpenProPresenter> create(Provider<Billing> billingProvider,
      Provider<OpenProInteractor> interactorProvider, Provider<Router> routerProvider) {
    return new OpenProPresenter_MembersInjector(billingProvider, interactorProvider, routerProvider);
  }

  @Override
  public void injectMembers(OpenProPresenter instance) {
    // Billing is requested before anything else, so if it fails the presenter ends up with none of
    // its fields set.
    injectBilling(instance, billingProvider.get());
    injectInteractor(instance, interactorProvider.get());
    injectRouter(instance, routerProvider.get());
  }

  public static void injectBilling(OpenProPresenter instance, Billing billing) {
    // Plain assignment with no null check; a second call replaces the earlier Billing.
    instance.billing = billing;
  }

  public static void injectInteractor(OpenProPresenter instance, OpenProInteractor interactor) {
    instance.interactor = interactor;
  }

  public static void injectRouter(OpenProPresenter instance, Router router) {
    instance.router = router;
  }
}
