/*
 * Gives a ProfileCabinetFragment its router: injectMembers takes one Router from the held provider
 * and passes it to injectRouter, which assigns the fragment's field directly.
 */
package ru.pritario.timer.presentation.ui.profile.profilecabinet;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.terrakok.cicerone.Router;

public final class ProfileCabinetFragment_MembersInjector implements MembersInjector<ProfileCabinetFragment> {
  private final Provider<Router> routerProvider;

  public ProfileCabinetFragment_MembersInjector(Provider<Router> routerProvider) {
    this.routerProvider = routerProvider;
  }

  public static MembersInjector<ProfileCabinetFragment> create(Provider<Router> routerProvider) {
    return new ProfileCabinetFragment_MembersInjector(routerProvider);
  }

  @Override
  public void injectMembers(ProfileCabinetFragment instance) {
    injectRouter(instance, routerProvider.get());
  }

  public static void injectRouter(ProfileCabinetFragment instance, Router router) {
    // The field must be visible in this package for this write to compile; a repeated call
    // replaces the earlier router.
    instance.router = router;
  }
}
