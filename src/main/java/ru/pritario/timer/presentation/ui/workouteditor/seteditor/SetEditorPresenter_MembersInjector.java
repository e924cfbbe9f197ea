/*
 * Assigns the interactor, router and resource storage fields of a SetEditorPresenter from three
 * providers held since construction. injectMembers reads each provider once per call and delegates
 * to the static setters. Those setters can also be used alone when the values are already
 * obtained. Unlike the workout editor presenter, this one receives no analytics field.
 */
package ru.pritario.timer.presentation.ui.workouteditor.seteditor;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.pritario.timer.data.datasource.ResStorage;
import ru.terrakok.cicerone.Router;

public final class SetEditorPresenter_MembersInjector implements MembersInjector<SetEditorPresenter> {
  private final Provider<SetEditorInteractor> interactorProvider;

  private final Provider<Router> routerProvider;

  private final Provider<ResStorage> resStorageProvider;

  public SetEditorPresenter_MembersInjector(Provider<SetEditorInteractor> interactorProvider,
      Provider<Router> routerProvider, Provider<ResStorage> resStorageProvider) {
    this.interactorProvider = interactorProvider;
    this.routerProvider = routerProvider;
    this.resStorageProvider = resStorageProvider;
  }

  public static MembersInjector<SetEditorPresenter> create(
      Provider<SetEditorInteractor> interactorProvider, Provider<Router> routerProvider,
      Provider<ResStorage> resStorageProvider) {
    return new SetEditorPresenter_MembersInjector(interactorProvider, routerProvider, resStorageProvider);
  }

  @Override
  public void injectMembers(SetEditorPresenter instance) {
    // Order is interactor, router, resStorage. If a provider fails, the fields after it are left
    // unassigned on that instance.
    injectInteractor(instance, interactorProvider.get());
    injectRouter(instance, routerProvider.get());
    injectResStorage(instance, resStorageProvider.get());
  }

  public static void injectInteractor(SetEditorPresenter instance, SetEditorInteractor interactor) {
    // A direct field write like this needs the presenter's field to be non-private and reachable
    // from this package.
    instance.interactor = interactor;
  }

  public static void injectRouter(SetEditorPresenter instance, Router router) {
    instance.router = router;
  }

  public static void injectResStorage(SetEditorPresenter instance, ResStorage resStorage) {
    instance.resStorage = resStorage;
  }
}
