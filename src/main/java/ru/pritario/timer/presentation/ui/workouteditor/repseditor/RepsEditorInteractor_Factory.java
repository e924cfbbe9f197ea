/*
 * Produces RepsEditorInteractor instances that depend only on a WorkoutConstructorStore. get asks
 * the stored provider for a store on every call and passes it to newInstance, which invokes the
 * constructor. create is the static entry point that wraps a provider in this factory.
 */
package ru.pritario.timer.presentation.ui.workouteditor.repseditor;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pritario.timer.domain.workoutconstructor.WorkoutConstructorStore;

public final class RepsEditorInteractor_Factory implements Factory<RepsEditorInteractor> {
  private final Provider<WorkoutConstructorStore> workoutConstructorStoreProvider;

  public RepsEditorInteractor_Factory(
      Provider<WorkoutConstructorStore> workoutConstructorStoreProvider) {
    this.workoutConstructorStoreProvider = workoutConstructorStoreProvider;
  }

  @Override
  public RepsEditorInteractor get() {
    // Nothing is kept between calls, so each get returns a new interactor.
    return newInstance(workoutConstructorStoreProvider.get());
  }

  public static RepsEditorInteractor_Factory create(
      Provider<WorkoutConstructorStore> workoutConstructorStoreProvider) {
    return new RepsEditorInteractor_Factory(workoutConstructorStoreProvider);
  }

  public static RepsEditorInteractor newInstance(WorkoutConstructorStore workoutConstructorStore) {
    return new RepsEditorInteractor(workoutConstructorStore);
  }
}
