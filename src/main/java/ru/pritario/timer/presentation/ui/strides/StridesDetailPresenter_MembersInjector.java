/*
 * Injects the two fields of a StridesDetailPresenter that already exists: its
 * StridesDetailInteractor and an AchivesInteractor. injectMembers pulls one value from each stored
 * provider and writes it through a static setter. The setters are public, so a field can be set
 * without going through a provider.
 */
package ru.pritario.timer.presentation.ui.strides;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.pritario.timer.domain.interactor.AchivesInteractor;

public final class StridesDetailPresenter_MembersInjector implements MembersInjector<StridesDetailPresenter> {
  private final Provider<StridesDetailInteractor> interactorProvider;

  private final Provider<AchivesInteractor> achivesInteractorProvider;

  public StridesDetailPresenter_MembersInjector(
      Provider<StridesDetailInteractor> interactorProvider,
      Provider<AchivesInteractor> achivesInteractorProvider) {
    this.interactorProvider = interactorProvider;
    this.achivesInteractorProvider = achivesInteractorProvider;
  }

  public static MembersInjector<StridesDetailPresenter> create(
      Provider<StridesDetailInteractor> interactorProvider,
      Provider<AchivesInteractor> achivesInteractorProvider) {
    return new StridesDetailPresenter_MembersInjector(interactorProvider, achivesInteractorProvider);
  }

  @Override
  public void injectMembers(StridesDetailPresenter instance) {
    // Order matters only on failure: interactor is written first, so if the AchivesInteractor
    // provider throws, achivesInteractor stays unset while interactor is already assigned.
    injectInteractor(instance, interactorProvider.get());
    injectAchivesInteractor(instance, achivesInteractorProvider.get());
  }

  public static void injectInteractor(StridesDetailPresenter instance,
      StridesDetailInteractor interactor) {
    // A direct field write, so interactor must be reachable from this package, and each injection
    // replaces the previous value.
    instance.interactor = interactor;
  }

  public static void injectAchivesInteractor(StridesDetailPresenter instance,
      AchivesInteractor achivesInteractor) {
    instance.achivesInteractor = achivesInteractor;
  }
}
