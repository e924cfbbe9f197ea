/*
 * Sets the two collaborators of a ProgramPresenter that already exists: its ProgramInteractor and
 * an AchivesInteractor. The providers are held from construction. injectMembers resolves them one
 * after another and passes each value to a static setter that writes the matching field.
 */
package ru.pritario.timer.presentation.ui.program;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.pritario.timer.domain.interactor.AchivesInteractor;

public final class ProgramPresenter_MembersInjector implements MembersInjector<ProgramPresenter> {
  private final Provider<ProgramInteractor> interactorProvider;

  private final Provider<AchivesInteractor> achivesInteractorProvider;

  public ProgramPresenter_MembersInjector(Provider<ProgramInteractor> interactorProvider,
      Provider<AchivesInteractor> achivesInteractorProvider) {
    this.interactorProvider = interactorProvider;
    this.achivesInteractorProvider = achivesInteractorProvider;
  }

  public static MembersInjector<ProgramPresenter> create(
      Provider<ProgramInteractor> interactorProvider,
      Provider<AchivesInteractor> achivesInteractorProvider) {
    return new ProgramPresenter_MembersInjector(interactorProvider, achivesInteractorProvider);
  }

  @Override
  public void injectMembers(ProgramPresenter instance) {
    // interactor is assigned before the AchivesInteractor provider is queried, so if that second
    // lookup throws, only interactor ends up set.
    injectInteractor(instance, interactorProvider.get());
    injectAchivesInteractor(instance, achivesInteractorProvider.get());
  }

  public static void injectInteractor(ProgramPresenter instance, ProgramInteractor interactor) {
    instance.interactor = interactor;
  }

  public static void injectAchivesInteractor(ProgramPresenter instance,
      AchivesInteractor achivesInteractor) {
    // Overwrites whatever value the field held before, so running injection twice leaves the later
    // AchivesInteractor in place.
    instance.achivesInteractor = achivesInteractor;
  }
}
