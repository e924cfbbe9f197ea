/*
 * Dagger member injection for IntegrationSettingsPresenter. The two providers are kept from
 * construction, and each injectMembers call takes one value from each and assigns it through the
 * matching static inject method. The interactor is set before analytics. If the interactor
 * provider throws, neither field is set; if the analytics provider throws, only the interactor is.
 */
package ru.pritario.timer.presentation.ui.integration;

import dagger.MembersInjector;

import javax.inject.Provider;

import analytics.Analytics;

/**
 * Sets the interactor and analytics fields on an IntegrationSettingsPresenter that already exists.
 */
public final class IntegrationSettingsPresenter_MembersInjector implements MembersInjector<IntegrationSettingsPresenter> {
  private final Provider<IntegrationSettingsInteractor> interactorProvider;

  private final Provider<Analytics> analyticsProvider;

  public IntegrationSettingsPresenter_MembersInjector(Provider<IntegrationSettingsInteractor> interactorProvider, Provider<Analytics> analyticsProvider) {
    this.interactorProvider = interactorProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<IntegrationSettingsPresenter> create(Provider<IntegrationSettingsInteractor> interactorProvider, Provider<Analytics> analyticsProvider) {
    return new IntegrationSettingsPresenter_MembersInjector(interactorProvider, analyticsProvider);
  }

  @Override
  public void injectMembers(IntegrationSettingsPresenter instance) {
    // Each call fetches from the provider again, so whether presenters share one interactor
    // depends on how the provider is scoped.
    injectInteractor(instance, interactorProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  public static void injectInteractor(IntegrationSettingsPresenter instance, IntegrationSettingsInteractor interactor) {
    instance.interactor = interactor;
  }

  public static void injectAnalytics(IntegrationSettingsPresenter instance, Analytics analytics) {
    instance.analytics = analytics;
  }
}
