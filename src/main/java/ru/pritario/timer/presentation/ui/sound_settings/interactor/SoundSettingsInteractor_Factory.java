/*
 * Creates SoundSettingsInteractor objects from an AppSettingsRepository: get reads the repository
 * from the stored provider and passes it through newInstance to the constructor.
 */
package ru.pritario.timer.presentation.ui.sound_settings.interactor;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pritario.timer.data.AppSettingsRepository;

public final class SoundSettingsInteractor_Factory implements Factory<SoundSettingsInteractor> {
  private final Provider<AppSettingsRepository> repositoryProvider;

  public SoundSettingsInteractor_Factory(Provider<AppSettingsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SoundSettingsInteractor get() {
    return newInstance(repositoryProvider.get());
  }

  public static SoundSettingsInteractor_Factory create(
      Provider<AppSettingsRepository> repositoryProvider) {
    return new SoundSettingsInteractor_Factory(repositoryProvider);
  }

  /**
   * Bypasses the provider entirely, so callers that already hold a repository can build an
   * interactor this way; each call returns a new object.
   */
  public static SoundSettingsInteractor newInstance(AppSettingsRepository repository) {
    return new SoundSettingsInteractor(repository);
  }
}
