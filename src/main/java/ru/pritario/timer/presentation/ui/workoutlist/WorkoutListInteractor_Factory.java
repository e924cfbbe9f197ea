/*
 * Produces WorkoutListInteractor instances from four providers: workout service, backup service,
 * label service and SPProvider. create stores the providers in a factory. get pulls one value from
 * each provider per call and passes all four to newInstance, which invokes the constructor. The
 * static newInstance also lets callers build an interactor directly from objects they already
 * hold.
 */
package ru.pritario.timer.presentation.ui.workoutlist;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pritario.timer.data.db.SPProvider;
import ru.pritario.timer.domain.backup.BackupService;
import ru.pritario.timer.domain.label.LabelService;
import ru.pritario.timer.domain.workout.WorkoutService;

public final class WorkoutListInteractor_Factory implements Factory<WorkoutListInteractor> {
  private final Provider<WorkoutService> workoutServiceProvider;

  private final Provider<BackupService> backupServiceProvider;

  private final Provider<LabelService> labelServiceProvider;

  private final Provider<SPProvider> spProvider;

  public WorkoutListInteractor_Factory(Provider<WorkoutService> workoutServiceProvider,
      Provider<BackupService> backupServiceProvider,
      Provider<LabelService> labelServiceProvider, Provider<SPProvider> spProvider) {
    this.workoutServiceProvider = workoutServiceProvider;
    this.backupServiceProvider = backupServiceProvider;
    this.labelServiceProvider = labelServiceProvider;
    this.spProvider = spProvider;
  }

  @Override
  public WorkoutListInteractor get() {
    // All four providers are queried on each call, in constructor order, and no interactor is
    // cached, so every get returns a new instance.
    return newInstance(workoutServiceProvider.get(), backupServiceProvider.get(), labelServiceProvider.get(), spProvider.get());
  }

  public static WorkoutListInteractor_Factory create(
      Provider<WorkoutService> workoutServiceProvider,
      Provider<BackupService> backupServiceProvider,
      Provider<LabelService> labelServiceProvider, Provider<SPProvider> spProvider) {
    return new WorkoutListInteractor_Factory(workoutServiceProvider, backupServiceProvider, labelServiceProvider, spProvider);
  }

  /**
   * Arguments reach the constructor as workout service, backup, label, then SPProvider. Since all
   * four types differ, a mix-up in order would fail to compile rather than pass the wrong object.
   */
  public static WorkoutListInteractor newInstance(WorkoutService workoutService,
      BackupService backupService, LabelService labelService, SPProvider sPProvider) {
    return new WorkoutListInteractor(workoutService, backupService, labelService, sPProvider);
  }
}
