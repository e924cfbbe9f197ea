/*
 * Sets the router field of an existing StridesDetailFragment using a Router taken from the
 * provider held since construction, once for each injectMembers call.
 */
package ru.pritario.timer.presentation.ui.strides.detail;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.terrakok.cicerone.Router;

public final class StridesDetailFragment_MembersInjector implements MembersInjector<StridesDetailFragment> {
  private final Provider<Router> routerProvider;

  public StridesDetailFragment_MembersInjector(Provider<Router> routerProvider) {
    this.routerProvider = routerProvider;
  }

  public static MembersInjector<StridesDetailFragment> create(Provider<Router> routerProvider) {
    return new StridesDetailFragment_MembersInjector(routerProvider);
  }

  @Override
  public void injectMembers(StridesDetailFragment instance) {
    injectRouter(instance, routerProvider.get());
  }

  /**
   * The assignment reaches the field directly from this class, so the fragment's router field
   * cannot be private.
   */
  public static void injectRouter(StridesDetailFragment instance, Router router) {
    instance.router = router;
  }
}
