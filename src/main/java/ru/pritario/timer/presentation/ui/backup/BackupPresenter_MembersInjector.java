/*
 * Injects a BackupInteractor and a Router into the interactor and router fields of an existing
 * BackupPresenter. injectMembers() gets one value from each stored provider, interactor first, and
 * stores the values through the two static setters. Those setters assign the fields directly and
 * also serve callers that already hold the values.
 */
package ru.pritario.timer.presentation.ui.backup;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.terrakok.cicerone.Router;

public final class BackupPresenter_MembersInjector implements MembersInjector<BackupPresenter> {
  private final Provider<BackupInteractor> interactorProvider;

  private final Provider<Router> routerProvider;

  public BackupPresenter_MembersInjector(Provider<BackupInteractor> interactorProvider,
      Provider<Router> routerProvider) {
    this.interactorProvider = interactorProvider;
    this.routerProvider = routerProvider;
  }

  public static MembersInjector<BackupPresenter> create(
      Provider<BackupInteractor> interactorProvider, Provider<Router> routerProvider) {
    return new BackupPresenter_MembersInjector(interactorProvider, routerProvider);
  }

  @Override
  public void injectMembers(BackupPresenter instance) {
    injectInteractor(instance, interactorProvider.get());
    injectRouter(instance, routerProvider.get());
  }

  public static void injectInteractor(BackupPresenter instance, BackupInteractor interactor) {
    instance.interactor = interactor;
  }

  /**
   * Replaces any router already set on the presenter.
   */
  public static void injectRouter(BackupPresenter instance, Router router) {
    instance.router = router;
  }
}
