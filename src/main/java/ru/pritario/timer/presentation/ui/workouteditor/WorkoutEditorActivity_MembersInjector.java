/*
 * Fills the navigator holder field of a WorkoutEditorActivity from a Provider, so the activity
 * gets its NavigatorHolder after construction instead of through its constructor. Callers build
 * the injector with create and then call injectMembers for each activity instance.
 */
package ru.pritario.timer.presentation.ui.workouteditor;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.terrakok.cicerone.NavigatorHolder;

public final class WorkoutEditorActivity_MembersInjector implements MembersInjector<WorkoutEditorActivity> {
  private final Provider<NavigatorHolder> navigationHolderProvider;

  public WorkoutEditorActivity_MembersInjector(Provider<NavigatorHolder> navigationHolderProvider) {
    this.navigationHolderProvider = navigationHolderProvider;
  }

  public static MembersInjector<WorkoutEditorActivity> create(
      Provider<NavigatorHolder> navigationHolderProvider) {
    return new WorkoutEditorActivity_MembersInjector(navigationHolderProvider);
  }

  @Override
  public void injectMembers(WorkoutEditorActivity instance) {
    // A fresh get is made on every call, so whether two activities share one holder depends on how
    // the provider is scoped.
    injectNavigationHolder(instance, navigationHolderProvider.get());
  }

  public static void injectNavigationHolder(WorkoutEditorActivity instance,
      NavigatorHolder navigationHolder) {
    instance.navigationHolder = navigationHolder;
  }
}
