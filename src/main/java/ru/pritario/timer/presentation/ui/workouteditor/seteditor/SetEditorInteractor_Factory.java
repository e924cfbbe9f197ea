/*
 * Produces SetEditorInteractor instances whose only dependency is a WorkoutConstructorStore.
 * create wraps a provider in this factory. get then queries that provider and forwards the store
 * to newInstance, which calls the constructor.
 */
package ru.pritario.timer.presentation.ui.workouteditor.seteditor;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pritario.timer.domain.workoutconstructor.WorkoutConstructorStore;

public final class SetEditorInteractor_Factory implements Factory<SetEditorInteractor> {
  private final Provider<WorkoutConstructorStore> workoutConstructorStoreProvider;

  public SetEditorInteractor_Factory(
      Provider<WorkoutConstructorStore> workoutConstructorStoreProvider) {
    this.workoutConstructorStoreProvider = workoutConstructorStoreProvider;
  }

  @Override
  public SetEditorInteractor get() {
    // No interactor is cached, so repeated get calls return distinct objects. They share a store
    // only if the provider returns the same one.
    return newInstance(workoutConstructorStoreProvider.get());
  }

  public static SetEditorInteractor_Factory create(
      Provider<WorkoutConstructorStore> workoutConstructorStoreProvider) {
    return new SetEditorInteractor_Factory(workoutConstructorStoreProvider);
  }

  public static SetEditorInteractor newInstance(
      WorkoutConstructorStore workoutConstructorStore) {
    return new SetEditorInteractor(workoutConstructorStore);
  }
}
