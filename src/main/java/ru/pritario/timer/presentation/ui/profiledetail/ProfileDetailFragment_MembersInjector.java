/*
 * Fills the router field of a ProfileDetailFragment that already exists, through Dagger's
 * MembersInjector contract; the provider is kept from construction and asked for a Router on every
 * injectMembers call.
 */
package ru.pritario.timer.presentation.ui.profiledetail;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.terrakok.cicerone.Router;

public final class ProfileDetailFragment_MembersInjector implements MembersInjector<ProfileDetailFragment> {
  private final Provider<Router> routerProvider;

  public ProfileDetailFragment_MembersInjector(Provider<Router> routerProvider) {
    this.routerProvider = routerProvider;
  }

  public static MembersInjector<ProfileDetailFragment> create(Provider<Router> routerProvider) {
    return new ProfileDetailFragment_MembersInjector(routerProvider);
  }

  @Override
  public void injectMembers(ProfileDetailFragment instance) {
    injectRouter(instance, routerProvider.get());
  }

  /**
   * Writes the field directly with no check, so a null router is stored as given.
   */
  public static void injectRouter(ProfileDetailFragment instance, Router router) {
    instance.router = router;
  }
}
