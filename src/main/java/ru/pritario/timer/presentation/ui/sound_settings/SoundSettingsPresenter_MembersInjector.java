/*
 * Wires a SoundSettingsPresenter with its SoundSettingsInteractor and Analytics after
 * construction. The two providers given to create are held for the injector's lifetime; every
 * injectMembers call reads both and writes the interactor field, then the analytics field, through
 * the matching static methods.
 */
package ru.pritario.timer.presentation.ui.sound_settings;

import analytics.Analytics;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.pritario.timer.presentation.ui.sound_settings.interactor.SoundSettingsInteractor;

public final class SoundSettingsPresenter_MembersInjector implements MembersInjector<SoundSettingsPresenter> {
  private final Provider<SoundSettingsInteractor> interactorProvider;

  private final Provider<Analytics> analyticsProvider;

  public SoundSettingsPresenter_MembersInjector(
      Provider<SoundSettingsInteractor> interactorProvider,
      Provider<Analytics> analyticsProvider) {
    this.interactorProvider = interactorProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<SoundSettingsPresenter> create(
      Provider<SoundSettingsInteractor> interactorProvider,
      Provider<Analytics> analyticsProvider) {
    return new SoundSettingsPresenter_MembersInjector(interactorProvider, analyticsProvider);
  }

  @Override
  public void injectMembers(SoundSettingsPresenter instance) {
    // If interactorProvider.get throws, neither field is written, since the exception leaves
    // before injectInteractor and before the analytics lookup.
    injectInteractor(instance, interactorProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  public static void injectInteractor(SoundSettingsPresenter instance,
      SoundSettingsInteractor interactor) {
    instance.interactor = interactor;
  }

  public static void injectAnalytics(SoundSettingsPresenter instance, Analytics analytics) {
    instance.analytics = analytics;
  }
}
