/*
 * Dagger member injection for MainActivity. One provider is kept per injected field, and
 * injectMembers fetches a Billing, a NavigatorHolder and a Router in that order and writes them
 * into the activity's billing, navigationHolder and router fields. Each static inject method sets
 * one field and can be called alone with a ready value.
 */
package ru.pritario.timer.presentation.ui.main;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.solovyev.android.checkout.Billing;
import ru.terrakok.cicerone.NavigatorHolder;
import ru.terrakok.cicerone.Router;

/**
 * Sets the billing, navigation holder and router fields on a MainActivity that already exists.
 */
public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<Billing> billingProvider;

  private final Provider<NavigatorHolder> navigationHolderProvider;

  private final Provider<Router> routerProvider;

  public MainActivity_MembersInjector(Provider<Billing> billingProvider, Provider<NavigatorHolder> navigationHolderProvider, Provider<Router> routerProvider) {
    this.billingProvider = billingProvider;
    this.navigationHolderProvider = navigationHolderProvider;
    this.routerProvider = routerProvider;
  }

  /**
   * Same as the constructor; the providers must come in billing, navigator holder, router order.
   */
  public static MembersInjector<MainActivity> create(Provider<Billing> billingProvider, Provider<NavigatorHolder> navigationHolderProvider, Provider<Router> routerProvider) {
    return new MainActivity_MembersInjector(billingProvider, navigationHolderProvider, routerProvider);
  }

  /**
   * An exception from any provider ends the pass, and the fields after it stay unset.
   */
  @Override
  public void injectMembers(MainActivity instance) {
    injectBilling(instance, billingProvider.get());
    injectNavigationHolder(instance, navigationHolderProvider.get());
    injectRouter(instance, routerProvider.get());
  }

  public static void injectBilling(MainActivity instance, Billing billing) {
    instance.billing = billing;
  }

  public static void injectNavigationHolder(MainActivity instance, NavigatorHolder navigationHolder) {
    instance.navigationHolder = navigationHolder;
  }

  public static void injectRouter(MainActivity instance, Router router) {
    instance.router = router;
  }
}
