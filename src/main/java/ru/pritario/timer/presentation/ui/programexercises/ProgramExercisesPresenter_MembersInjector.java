/*
 * Sets the interactor and remoteConfig fields on a ProgramExercisesPresenter after it has been
 * built. Both providers are kept from construction; injectMembers takes one value from each and
 * passes it to its static inject method, and callers can also use those methods directly to set a
 * single field.
 */
package ru.pritario.timer.presentation.ui.programexercises;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.pritario.timer.data.db.RemoteConfig;

public final class ProgramExercisesPresenter_MembersInjector implements MembersInjector<ProgramExercisesPresenter> {
  private final Provider<ProgramExercisesInteractor> interactorProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  /**
   * Providers are held rather than values, so whether each injection gets a new or shared object
   * depends on each provider's own behaviour.
   */
  public ProgramExercisesPresenter_MembersInjector(
      Provider<ProgramExercisesInteractor> interactorProvider,
      Provider<RemoteConfig> remoteConfigProvider) {
    this.interactorProvider = interactorProvider;
    this.remoteConfigProvider = remoteConfigProvider;
  }

  public static MembersInjector<ProgramExercisesPresenter> create(
      Provider<ProgramExercisesInteractor> interactorProvider,
      Provider<RemoteConfig> remoteConfigProvider) {
    return new ProgramExercisesPresenter_MembersInjector(interactorProvider, remoteConfigProvider);
  }

  @Override
  public void injectMembers(ProgramExercisesPresenter instance) {
    // The interactor is written before the remote config; if the interactor provider throws,
    // neither field is set, because the second lookup never runs.
    injectInteractor(instance, interactorProvider.get());
    injectRemoteConfig(instance, remoteConfigProvider.get());
  }

  public static void injectInteractor(ProgramExercisesPresenter instance,
      ProgramExercisesInteractor interactor) {
    instance.interactor = interactor;
  }

  public static void injectRemoteConfig(ProgramExercisesPresenter instance,
      RemoteConfig remoteConfig) {
    instance.remoteConfig = remoteConfig;
  }
}
