/*
 * Handles the backup use cases for the presenter: it builds a backup file from all workouts and
 * labels, opens a backup from a content URI, and saves an imported backup. Creating and opening
 * both throw IsNotPro before touching any data when the Pro flag read from settings is off.
 */
package ru.pritario.timer.presentation.ui.backup

import javax.inject.Inject

import ru.pritario.timer.data.AppSettingsRepository
import ru.pritario.timer.domain.backup.Backup
import ru.pritario.timer.domain.backup.BackupService
import ru.pritario.timer.domain.label.LabelService
import ru.pritario.timer.domain.workout.WorkoutService
import ru.pritario.timer.presentation.base.BaseInteractor

import rx.Completable
import rx.Single

class BackupInteractor @Inject constructor(
    private val workoutService: WorkoutService,
    private val backupService: BackupService,
    private val labelService: LabelService,
    private val settingsRepository: AppSettingsRepository
) : BaseInteractor() {

    fun createBackup(): Single<Unit> = load {
        if (!isPro) throw IsNotPro
        backupService.saveBackupFile(workoutList = workoutService.getWorkouts(), labelList = labelService.getAll())
    }

    fun importBackup(uri: String): Single<Backup> = load {
        if (!isPro) throw IsNotPro
        backupService.openBackup(uri)
    }

    fun saveBackup(backup: Backup): Completable = completable {
        // Every label in the backup is stored before any workout, and the whole save runs inside
        // one completable.
        backup.labels.forEach { label -> labelService.saveOrUpdate(label) }

        backup.workouts.forEach { workout -> workoutService.saveWorkout(workout) }
    }

    val isPro: Boolean
        get() = settingsRepository.isProOpen()

    /**
     * This is a single shared instance, so callers can recognise the error by identity.
     */
    object IsNotPro : IllegalStateException("is not pro account")
}
