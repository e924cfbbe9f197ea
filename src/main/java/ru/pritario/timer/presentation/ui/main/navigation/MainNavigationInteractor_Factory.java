/*
 * Builds MainNavigationInteractor objects for Dagger: get() pulls an AppSettingsRepository from
 * the held provider and passes it to the constructor. The static create and newInstance methods
 * let callers build either the factory or the interactor directly.
 */
package ru.pritario.timer.presentation.ui.main.navigation;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pritario.timer.data.AppSettingsRepository;

public final class MainNavigationInteractor_Factory implements Factory<MainNavigationInteractor> {
  /**
   * The provider is asked once per get() call, so the binding's scope decides whether interactors
   * share a repository.
   */
  private final Provider<AppSettingsRepository> settingsRepositoryProvider;

  public MainNavigationInteractor_Factory(Provider<AppSettingsRepository> settingsRepositoryProvider) {
    this.settingsRepositoryProvider = settingsRepositoryProvider;
  }

  @Override
  public MainNavigationInteractor get() {
    return new MainNavigationInteractor(settingsRepositoryProvider.get());
  }

  public static MainNavigationInteractor_Factory create(Provider<AppSettingsRepository> settingsRepositoryProvider) {
    return new MainNavigationInteractor_Factory(settingsRepositoryProvider);
  }

  public static MainNavigationInteractor newInstance(AppSettingsRepository settingsRepository) {
    return new MainNavigationInteractor(settingsRepository);
  }
}
