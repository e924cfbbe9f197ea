/*
 * Supplies ProgramInteractor instances backed by a ProgramsService. The service provider is stored
 * at construction and consulted only when get runs.
 */
package ru.pritario.timer.presentation.ui.program;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pritario.timer.domain.programs.ProgramsService;

public final class ProgramInteractor_Factory implements Factory<ProgramInteractor> {
  private final Provider<ProgramsService> programsServiceProvider;

  public ProgramInteractor_Factory(Provider<ProgramsService> programsServiceProvider) {
    this.programsServiceProvider = programsServiceProvider;
  }

  @Override
  public ProgramInteractor get() {
    // One ProgramsService lookup per call and a fresh ProgramInteractor each time, since this
    // factory keeps no instance of its own.
    return newInstance(programsServiceProvider.get());
  }

  public static ProgramInteractor_Factory create(
      Provider<ProgramsService> programsServiceProvider) {
    return new ProgramInteractor_Factory(programsServiceProvider);
  }

  public static ProgramInteractor newInstance(ProgramsService programsService) {
    return new ProgramInteractor(programsService);
  }
}
