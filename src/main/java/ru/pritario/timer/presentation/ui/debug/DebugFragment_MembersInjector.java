/*
 * Dagger member injection for DebugFragment: injectMembers takes one Router from the stored
 * provider and writes it into the fragment's router field through the static injectRouter.
 */
package ru.pritario.timer.presentation.ui.debug;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.terrakok.cicerone.Router;

/**
 * Sets the router field on a DebugFragment that already exists.
 */
public final class DebugFragment_MembersInjector implements MembersInjector<DebugFragment> {
  private final Provider<Router> routerProvider;

  public DebugFragment_MembersInjector(Provider<Router> routerProvider) {
    this.routerProvider = routerProvider;
  }

  public static MembersInjector<DebugFragment> create(Provider<Router> routerProvider) {
    return new DebugFragment_MembersInjector(routerProvider);
  }

  @Override
  public void injectMembers(DebugFragment instance) {
    injectRouter(instance, routerProvider.get());
  }

  /**
   * Static, so a caller that already has a Router can set the field without building this
   * injector.
   */
  public static void injectRouter(DebugFragment instance, Router router) {
    instance.router = router;
  }
}
