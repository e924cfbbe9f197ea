/*
 * Builds WorkoutEditorInteractor objects from two providers, one for WorkoutService and one for
 * WorkoutConstructorStore. create wraps the providers in a factory. Its get pulls a current value
 * from each provider and hands both to newInstance, which calls the constructor. newInstance can
 * also be called on its own when both dependencies are already at hand.
 */
package ru.pritario.timer.presentation.ui.workouteditor.editor;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pritario.timer.domain.workout.WorkoutService;
import ru.pritario.timer.domain.workoutconstructor.WorkoutConstructorStore;

public final class WorkoutEditorInteractor_Factory implements Factory<WorkoutEditorInteractor> {
  private final Provider<WorkoutService> workoutServiceProvider;

  private final Provider<WorkoutConstructorStore> workoutConstructorStoreProvider;

  public WorkoutEditorInteractor_Factory(Provider<WorkoutService> workoutServiceProvider,
      Provider<WorkoutConstructorStore> workoutConstructorStoreProvider) {
    this.workoutServiceProvider = workoutServiceProvider;
    this.workoutConstructorStoreProvider = workoutConstructorStoreProvider;
  }

  @Override
  public WorkoutEditorInteractor get() {
    // Arguments follow constructor order, service first and store second. No result is cached, so
    // each get call returns a new interactor, even if the providers return the same objects.
    return newInstance(workoutServiceProvider.get(), workoutConstructorStoreProvider.get());
  }

  public static WorkoutEditorInteractor_Factory create(
      Provider<WorkoutService> workoutServiceProvider,
      Provider<WorkoutConstructorStore> workoutConstructorStoreProvider) {
    return new WorkoutEditorInteractor_Factory(workoutServiceProvider, workoutConstructorStoreProvider);
  }

  public static WorkoutEditorInteractor newInstance(WorkoutService workoutService,
      WorkoutConstructorStore workoutConstructorStore) {
    return new WorkoutEditorInteractor(workoutService, workoutConstructorStore);
  }
}
