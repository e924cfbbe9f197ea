/*
 * Supplies ProgramsInteractor instances: get takes a ProgramService from the provider given to the
 * constructor or create and builds the interactor through newInstance.
 */
package ru.pritario.timer.presentation.ui.programs;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pritario.timer.domain.programs.ProgramService;

public final class ProgramsInteractor_Factory implements Factory<ProgramsInteractor> {
  private final Provider<ProgramService> programServiceProvider;

  public ProgramsInteractor_Factory(Provider<ProgramService> programServiceProvider) {
    this.programServiceProvider = programServiceProvider;
  }

  @Override
  public ProgramsInteractor get() {
    return newInstance(programServiceProvider.get());
  }

  public static ProgramsInteractor_Factory create(Provider<ProgramService> programServiceProvider) {
    return new ProgramsInteractor_Factory(programServiceProvider);
  }

  /**
   * Static entry point that skips the provider for callers who already hold a ProgramService; the
   * argument goes unchanged to the constructor.
   */
  public static ProgramsInteractor newInstance(ProgramService programService) {
    return new ProgramsInteractor(programService);
  }
}
