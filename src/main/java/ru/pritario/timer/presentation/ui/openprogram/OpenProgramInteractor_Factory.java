/*
 * Creates OpenProgramInteractor objects for Dagger around a ProgramService. get() takes a service
 * from the held provider each time, create builds the factory from that provider, and newInstance
 * accepts a service directly.
 */
package ru.pritario.timer.presentation.ui.openprogram;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pritario.timer.domain.programs.ProgramService;

public final class OpenProgramInteractor_Factory implements Factory<OpenProgramInteractor> {
  private final Provider<ProgramService> programServiceProvider;

  public OpenProgramInteractor_Factory(Provider<ProgramService> programServiceProvider) {
    this.programServiceProvider = programServiceProvider;
  }

  @Override
  public OpenProgramInteractor get() {
    // A new interactor is built per call, each around whatever the provider returns at that
    // moment.
    return new OpenProgramInteractor(programServiceProvider.get());
  }

  public static OpenProgramInteractor_Factory create(
      Provider<ProgramService> programServiceProvider) {
    return new OpenProgramInteractor_Factory(programServiceProvider);
  }

  public static OpenProgramInteractor newInstance(ProgramService programService) {
    return new OpenProgramInteractor(programService);
  }
}
