/*
 * Sets the router field of a StridesEditorFragment, either from the stored Router provider inside
 * injectMembers or directly through the static injectRouter with a Router already in hand.
 */
package ru.pritario.timer.presentation.ui.strides.editor;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.terrakok.cicerone.Router;

public final class StridesEditorFragment_MembersInjector implements MembersInjector<StridesEditorFragment> {
  private final Provider<Router> routerProvider;

  public StridesEditorFragment_MembersInjector(Provider<Router> routerProvider) {
    this.routerProvider = routerProvider;
  }

  public static MembersInjector<StridesEditorFragment> create(Provider<Router> routerProvider) {
    return new StridesEditorFragment_MembersInjector(routerProvider);
  }

  @Override
  public void injectMembers(StridesEditorFragment instance) {
    injectRouter(instance, routerProvider.get());
  }

  /**
   * Static so a caller holding a ready Router can assign it without any provider; the value is
   * stored as given, including null.
   */
  public static void injectRouter(StridesEditorFragment instance, Router router) {
    instance.router = router;
  }
}
