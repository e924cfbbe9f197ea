/*
 * Builds LabelSelectorInteractor objects for Dagger from two dependencies, a LabelService and an
 * AppSettingsRepository. get() asks both stored providers for a value on each call and passes them
 * to the constructor in that order, so each call yields a new interactor. create() bundles the
 * providers into a factory, and newInstance() builds from values that are already at hand.
 */
package ru.pritario.timer.presentation.label.select;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pritario.timer.data.AppSettingsRepository;
import ru.pritario.timer.domain.label.LabelService;

public final class LabelSelectorInteractor_Factory implements Factory<LabelSelectorInteractor> {
  private final Provider<LabelService> labelServiceProvider;

  private final Provider<AppSettingsRepository> settingsRepositoryProvider;

  public LabelSelectorInteractor_Factory(Provider<LabelService> labelServiceProvider,
      Provider<AppSettingsRepository> settingsRepositoryProvider) {
    this.labelServiceProvider = labelServiceProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
  }

  @Override
  public LabelSelectorInteractor get() {
    // Argument order must match the constructor: the label service comes first and the settings
    // repository second.
    return new LabelSelectorInteractor(labelServiceProvider.get(), settingsRepositoryProvider.get());
  }

  public static LabelSelectorInteractor_Factory create(Provider<LabelService> labelServiceProvider,
      Provider<AppSettingsRepository> settingsRepositoryProvider) {
    return new LabelSelectorInteractor_Factory(labelServiceProvider, settingsRepositoryProvider);
  }

  public static LabelSelectorInteractor newInstance(LabelService labelService,
      AppSettingsRepository settingsRepository) {
    return new LabelSelectorInteractor(labelService, settingsRepository);
  }
}
