/*
 * Sets four fields of a WorkoutEditorPresenter after the presenter exists: interactor, router,
 * resource storage and analytics. These are plain field assignments, not constructor arguments.
 * The four providers are captured once by create or the constructor and queried again on every
 * injectMembers call. Each static inject method writes a single field, so code that builds a
 * presenter by hand can fill the fields one at a time.
 */
package ru.pritario.timer.presentation.ui.workouteditor.editor;

import analytics.Analytics;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.pritario.timer.data.datasource.ResStorage;
import ru.terrakok.cicerone.Router;

public final class WorkoutEditorPresenter_MembersInjector implements MembersInjector<WorkoutEditorPresenter> {
  private final Provider<WorkoutEditorInteractor> interactorProvider;

  private final Provider<Router> routerProvider;

  private final Provider<ResStorage> resStorageProvider;

  private final Provider<Analytics> analyticsProvider;

  public WorkoutEditorPresenter_MembersInjector(
      Provider<WorkoutEditorInteractor> interactorProvider, Provider<Router> routerProvider,
      Provider<ResStorage> resStorageProvider, Provider<Analytics> analyticsProvider) {
    this.interactorProvider = interactorProvider;
    this.routerProvider = routerProvider;
    this.resStorageProvider = resStorageProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<WorkoutEditorPresenter> create(
      Provider<WorkoutEditorInteractor> interactorProvider, Provider<Router> routerProvider,
      Provider<ResStorage> resStorageProvider, Provider<Analytics> analyticsProvider) {
    return new WorkoutEditorPresenter_MembersInjector(interactorProvider, routerProvider, resStorageProvider, analyticsProvider);
  }

  @Override
  public void injectMembers(WorkoutEditorPresenter instance) {
    // Fields are set in a fixed order: interactor, router, resStorage, analytics. If a provider's
    // get throws, the fields after it stay unassigned.
    injectInteractor(instance, interactorProvider.get());
    injectRouter(instance, routerProvider.get());
    injectResStorage(instance, resStorageProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  public static void injectInteractor(WorkoutEditorPresenter instance,
      WorkoutEditorInteractor interactor) {
    // The write goes straight to the field, so the presenter's fields must not be private for this
    // same-package access to compile.
    instance.interactor = interactor;
  }

  public static void injectRouter(WorkoutEditorPresenter instance, Router router) {
    instance.router = router;
  }

  public static void injectResStorage(WorkoutEditorPresenter instance, ResStorage resStorage) {
    instance.resStorage = resStorage;
  }

  public static void injectAnalytics(WorkoutEditorPresenter instance, Analytics analytics) {
    instance.analytics = analytics;
  }
}
