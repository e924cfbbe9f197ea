/*
 * Builds LabelListInteractor objects for Dagger: get() asks the stored provider for a LabelService
 * and passes it to the constructor, so every call to get() yields a new interactor. create() wraps
 * a provider in a factory, and newInstance() builds directly from a service already in hand.
 */
package ru.pritario.timer.presentation.label.edit;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pritario.timer.domain.label.LabelService;

public final class LabelListInteractor_Factory implements Factory<LabelListInteractor> {
  private final Provider<LabelService> labelServiceProvider;

  public LabelListInteractor_Factory(Provider<LabelService> labelServiceProvider) {
    this.labelServiceProvider = labelServiceProvider;
  }

  @Override
  public LabelListInteractor get() {
    return new LabelListInteractor(labelServiceProvider.get());
  }

  public static LabelListInteractor_Factory create(Provider<LabelService> labelServiceProvider) {
    return new LabelListInteractor_Factory(labelServiceProvider);
  }

  public static LabelListInteractor newInstance(LabelService labelService) {
    return new LabelListInteractor(labelService);
  }
}
