/*
 * Creates BackupInteractor objects for Dagger from four dependencies: a WorkoutService, a
 * BackupService, a LabelService and an AppSettingsRepository. Each dependency has its own
 * provider, which the constructor stores once. get() asks all four providers for a value on every
 * call and builds a new interactor from them. newInstance() instead builds one from values the
 * caller already holds, and create() only wraps the constructor.
 */
package ru.pritario.timer.presentation.ui.backup;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pritario.timer.data.AppSettingsRepository;
import ru.pritario.timer.domain.backup.BackupService;
import ru.pritario.timer.domain.label.LabelService;
import ru.pritario.timer.domain.workout.WorkoutService;

public final class BackupInteractor_Factory implements Factory<BackupInteractor> {
  private final Provider<WorkoutService> workoutServiceProvider;

  private final Provider<BackupService> backupServiceProvider;

  private final Provider<LabelService> labelServiceProvider;

  private final Provider<AppSettingsRepository> settingsRepositoryProvider;

  public BackupInteractor_Factory(Provider<WorkoutService> workoutServiceProvider,
      Provider<BackupService> backupServiceProvider,
      Provider<LabelService> labelServiceProvider,
      Provider<AppSettingsRepository> settingsRepositoryProvider) {
    this.workoutServiceProvider = workoutServiceProvider;
    this.backupServiceProvider = backupServiceProvider;
    this.labelServiceProvider = labelServiceProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
  }

  @Override
  public BackupInteractor get() {
    // Providers are read left to right in constructor order: workouts, backup, labels, settings.
    // All four types differ, so swapping two arguments would not compile and an order mistake
    // shows up at build time.
    return new BackupInteractor(workoutServiceProvider.get(), backupServiceProvider.get(), labelServiceProvider.get(), settingsRepositoryProvider.get());
  }

  public static BackupInteractor_Factory create(
      Provider<WorkoutService> workoutServiceProvider,
      Provider<BackupService> backupServiceProvider,
      Provider<LabelService> labelServiceProvider,
      Provider<AppSettingsRepository> settingsRepositoryProvider) {
    return new BackupInteractor_Factory(workoutServiceProvider, backupServiceProvider, labelServiceProvider, settingsRepositoryProvider);
  }

  public static BackupInteractor newInstance(WorkoutService workoutService,
      BackupService backupService, LabelService labelService,
      AppSettingsRepository settingsRepository) {
    return new BackupInteractor(workoutService, backupService, labelService, settingsRepository);
  }
}
