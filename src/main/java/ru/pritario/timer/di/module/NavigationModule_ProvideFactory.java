/*
 * Derives the navigation Router from a Cicerone<Router> via NavigationModule.provide. get() pulls
 * the Cicerone from its provider and passes it through the static provide method. That method
 * throws a NullPointerException if the module returns null.
 */
package ru.pritario.timer.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.terrakok.cicerone.Cicerone;
import ru.terrakok.cicerone.Router;

public final class NavigationModule_ProvideFactory implements Factory<Router> {
  private final NavigationModule module;

  private final Provider<Cicerone<Router>> ciceroneProvider;

  public NavigationModule_ProvideFactory(NavigationModule module,
      Provider<Cicerone<Router>> ciceroneProvider) {
    this.module = module;
    this.ciceroneProvider = ciceroneProvider;
  }

  @Override
  public Router get() {
    // The Router is tied to whichever Cicerone the provider hands out at this moment. It shares
    // navigation with the NavigatorHolder only when both are fed the same Cicerone.
    return provide(module, ciceroneProvider.get());
  }

  public static NavigationModule_ProvideFactory create(NavigationModule module,
      Provider<Cicerone<Router>> ciceroneProvider) {
    return new NavigationModule_ProvideFactory(module, ciceroneProvider);
  }

  public static Router provide(NavigationModule instance, Cicerone<Router> cicerone) {
    return Preconditions.checkNotNull(instance.provide(cicerone), "Cannot return null from a non-@Nullable @Provides method");
  }
}
