/*
 * Builds ProgramExercisesInteractor objects for Dagger: get takes a ProgramService from the stored
 * provider and hands it to newInstance, which calls the interactor's constructor.
 */
package ru.pritario.timer.presentation.ui.programexercises;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pritario.timer.domain.programs.ProgramService;

public final class ProgramExercisesInteractor_Factory implements Factory<ProgramExercisesInteractor> {
  private final Provider<ProgramService> programServiceProvider;

  public ProgramExercisesInteractor_Factory(Provider<ProgramService> programServiceProvider) {
    this.programServiceProvider = programServiceProvider;
  }

  @Override
  public ProgramExercisesInteractor get() {
    return newInstance(programServiceProvider.get());
  }

  public static ProgramExercisesInteractor_Factory create(
      Provider<ProgramService> programServiceProvider) {
    return new ProgramExercisesInteractor_Factory(programServiceProvider);
  }

  public static ProgramExercisesInteractor newInstance(ProgramService programService) {
    return new ProgramExercisesInteractor(programService);
  }
}
