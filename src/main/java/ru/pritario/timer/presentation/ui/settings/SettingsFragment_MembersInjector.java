/*
 * Puts a cicerone Router into the router field of a SettingsFragment that already exists; the
 * stored provider is queried once per injectMembers call.
 */
package ru.pritario.timer.presentation.ui.settings;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.terrakok.cicerone.Router;

public final class SettingsFragment_MembersInjector implements MembersInjector<SettingsFragment> {
  private final Provider<Router> routerProvider;

  public SettingsFragment_MembersInjector(Provider<Router> routerProvider) {
    this.routerProvider = routerProvider;
  }

  public static MembersInjector<SettingsFragment> create(Provider<Router> routerProvider) {
    return new SettingsFragment_MembersInjector(routerProvider);
  }

  @Override
  public void injectMembers(SettingsFragment instance) {
    // Each call fetches the router again, so injecting the same fragment twice replaces the
    // earlier reference.
    injectRouter(instance, routerProvider.get());
  }

  public static void injectRouter(SettingsFragment instance, Router router) {
    instance.router = router;
  }
}
