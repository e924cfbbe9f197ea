/*
 * Creates StridesInteractor instances wired to a StridesService. create and the constructor only
 * store the provider, and the service is resolved when get runs.
 */
package ru.pritario.timer.domain.interactor;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pritario.timer.domain.strides.StridesService;

public final class StridesInteractor_Factory implements Factory<StridesInteractor> {
  private final Provider<StridesService> stridesServiceProvider;

  public StridesInteractor_Factory(Provider<StridesService> stridesServiceProvider) {
    this.stridesServiceProvider = stridesServiceProvider;
  }

  @Override
  public StridesInteractor get() {
    // No caching here: every get call builds a new StridesInteractor around whatever
    // stridesServiceProvider returns at that moment.
    return newInstance(stridesServiceProvider.get());
  }

  public static StridesInteractor_Factory create(Provider<StridesService> stridesServiceProvider) {
    return new StridesInteractor_Factory(stridesServiceProvider);
  }

  public static StridesInteractor newInstance(StridesService stridesService) {
    return new StridesInteractor(stridesService);
  }
}
