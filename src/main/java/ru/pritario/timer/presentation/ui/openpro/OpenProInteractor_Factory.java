/*
 * Produces OpenProInteractor objects for Dagger by taking an AppSettingsRepository from the held
 * provider on every get() call. newInstance builds one from a repository the caller already holds,
 * with no provider involved.
 */
package ru.pritario.timer.presentation.ui.openpro;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pritario.timer.data.AppSettingsRepository;

public final class OpenProInteractor_Factory implements Factory<OpenProInteractor> {
  private final Provider<AppSettingsRepository> repositoryProvider;

  public OpenProInteractor_Factory(Provider<AppSettingsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public OpenProInteractor get() {
    // A new interactor is built on every call; whether the repository is shared depends on its
    // binding.
    return new OpenProInteractor(repositoryProvider.get());
  }

  public static OpenProInteractor_Factory create(Provider<AppSettingsRepository> repositoryProvider) {
    return new OpenProInteractor_Factory(repositoryProvider);
  }

  public static OpenProInteractor newInstance(AppSettingsRepository repository) {
    return new OpenProInteractor(repository);
  }
}
