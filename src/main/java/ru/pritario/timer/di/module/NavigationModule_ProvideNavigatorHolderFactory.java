/*
 * Obtains the NavigatorHolder from a Cicerone<Router> through
 * NavigationModule.provideNavigatorHolder, taking the same inputs as the Router factory. get()
 * resolves the Cicerone provider and calls the static provideNavigatorHolder. That method turns a
 * null module result into a NullPointerException carrying the quoted message.
 */
package ru.pritario.timer.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.terrakok.cicerone.Cicerone;
import ru.terrakok.cicerone.NavigatorHolder;
import ru.terrakok.cicerone.Router;

public final class NavigationModule_ProvideNavigatorHolderFactory implements Factory<NavigatorHolder> {
  private final NavigationModule module;

  private final Provider<Cicerone<Router>> ciceroneProvider;

  public NavigationModule_ProvideNavigatorHolderFactory(NavigationModule module,
      Provider<Cicerone<Router>> ciceroneProvider) {
    this.module = module;
    this.ciceroneProvider = ciceroneProvider;
  }

  @Override
  public NavigatorHolder get() {
    // A navigator set on this holder carries out a Router's commands only if the same Cicerone
    // instance backs both. That depends on what ciceroneProvider returns on each call.
    return provideNavigatorHolder(module, ciceroneProvider.get());
  }

  public static NavigationModule_ProvideNavigatorHolderFactory create(NavigationModule module,
      Provider<Cicerone<Router>> ciceroneProvider) {
    return new NavigationModule_ProvideNavigatorHolderFactory(module, ciceroneProvider);
  }

  public static NavigatorHolder provideNavigatorHolder(NavigationModule instance,
      Cicerone<Router> cicerone) {
    return Preconditions.checkNotNull(instance.provideNavigatorHolder(cicerone), "Cannot return null from a non-@Nullable @Provides method");
  }
}
