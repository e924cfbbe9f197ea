/*
 * Creates StridesDetailInteractor objects around a StridesService: create keeps the provider, get
 * resolves it, and newInstance makes the constructor call.
 */
package ru.pritario.timer.presentation.ui.strides;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pritario.timer.domain.strides.StridesService;

public final class StridesDetailInteractor_Factory implements Factory<StridesDetailInteractor> {
  private final Provider<StridesService> stridesServiceProvider;

  public StridesDetailInteractor_Factory(Provider<StridesService> stridesServiceProvider) {
    this.stridesServiceProvider = stridesServiceProvider;
  }

  @Override
  public StridesDetailInteractor get() {
    // Each get yields a new interactor, while the provider alone decides whether the
    // StridesService behind it is shared.
    return newInstance(stridesServiceProvider.get());
  }

  public static StridesDetailInteractor_Factory create(
      Provider<StridesService> stridesServiceProvider) {
    return new StridesDetailInteractor_Factory(stridesServiceProvider);
  }

  public static StridesDetailInteractor newInstance(StridesService stridesService) {
    return new StridesDetailInteractor(stridesService);
  }
}
