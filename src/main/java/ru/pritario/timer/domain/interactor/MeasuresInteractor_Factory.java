/*
 * Builds a MeasuresInteractor from a StridesService: get pulls one service from the stored
 * provider and passes it to newInstance, which calls the constructor.
 */
package ru.pritario.timer.domain.interactor;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pritario.timer.domain.strides.StridesService;

public final class MeasuresInteractor_Factory implements Factory<MeasuresInteractor> {
  private final Provider<StridesService> stridesServiceProvider;

  public MeasuresInteractor_Factory(Provider<StridesService> stridesServiceProvider) {
    this.stridesServiceProvider = stridesServiceProvider;
  }

  @Override
  public MeasuresInteractor get() {
    // The provider is asked on each get call, so whether instances are shared depends on that
    // provider, since this factory keeps nothing between calls.
    return newInstance(stridesServiceProvider.get());
  }

  public static MeasuresInteractor_Factory create(
      Provider<StridesService> stridesServiceProvider) {
    return new MeasuresInteractor_Factory(stridesServiceProvider);
  }

  public static MeasuresInteractor newInstance(StridesService stridesService) {
    return new MeasuresInteractor(stridesService);
  }
}
