/*
 * Gives an AchivesPresenter its AchivesInteractor after construction. injectMembers() takes one
 * value from the stored provider and passes it to injectInteractor(), which writes the presenter's
 * interactor field directly. That static method can also be called on its own with an interactor
 * already in hand.
 */
package ru.pritario.timer.presentation.ui.achive;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.pritario.timer.domain.interactor.AchivesInteractor;

public final class AchivesPresenter_MembersInjector implements MembersInjector<AchivesPresenter> {
  private final Provider<AchivesInteractor> interactorProvider;

  public AchivesPresenter_MembersInjector(Provider<AchivesInteractor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  public static MembersInjector<AchivesPresenter> create(
      Provider<AchivesInteractor> interactorProvider) {
    return new AchivesPresenter_MembersInjector(interactorProvider);
  }

  @Override
  public void injectMembers(AchivesPresenter instance) {
    injectInteractor(instance, interactorProvider.get());
  }

  public static void injectInteractor(AchivesPresenter instance, AchivesInteractor interactor) {
    instance.interactor = interactor;
  }
}
