/*
 * Dagger module that binds the data repositories. Most of them are backed by Realm DAOs created
 * per entity class, one by named preferences and one by AppDB plus SPProvider. Every binding
 * except the label repository is a singleton, so its DAO lives as long as the component.
 */
package ru.pritario.timer.di.module

import android.app.Application
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import ru.pritario.timer.data.AppSettingsRepository
import ru.pritario.timer.data.db.AppDB
import ru.pritario.timer.data.db.SPProvider
import ru.pritario.timer.data.db.dao.RealmDao
import ru.pritario.timer.data.db.model.LabelEntity
import ru.pritario.timer.data.db.model.StridesDTO
import ru.pritario.timer.data.db.model.TimerResultModelDto
import ru.pritario.timer.data.db.model.WorkoutEntity
import ru.pritario.timer.domain.achive.AchiveRepository
import ru.pritario.timer.domain.label.LabelRepository
import ru.pritario.timer.domain.label.LabelRepositoryImpl
import ru.pritario.timer.domain.programs.ProgramRepository
import ru.pritario.timer.domain.strides.MeasuresRepository
import ru.pritario.timer.domain.strides.StridesRep
import ru.pritario.timer.domain.strides.StridesRepositoryImpl
import ru.pritario.timer.domain.workout.TimerDao
import ru.pritario.timer.domain.workout.WorkoutRepository
import ru.pritario.timer.domain.workout.WorkoutRepositoryImpl
import ru.pritario.timer.domain.workoutresults.WorkoutResultRepository
import ru.pritario.timer.domain.workoutresults.WorkoutResultRepositoryImpl
import ru.pritario.timer.infrastructure.android.prefs.Prefs

@Module
class RepositoryModule {

    /**
     * AppDB is the singleton Realm database from the app bindings, while SPProvider is rebuilt for
     * each injection.
     */
    @Provides
    @Singleton
    fun provideRepository(
        appDB: AppDB,
        sp: SPProvider
    ): AppSettingsRepository = AppSettingsRepository(appDB, sp)

    /**
     * StridesRepositoryImpl gets its own DAO for StridesDTO plus the singleton MeasuresRepository,
     * which StridesService also receives.
     */
    @Provides
    @Singleton
    fun provideStridesRepositoryNew(
        measuresRepository: MeasuresRepository
    ): StridesRep {
        return StridesRepositoryImpl(
            RealmDao(StridesDTO::class.java),
            measuresRepository
        )
    }

    @Provides
    @Singleton
    fun provideMeasuresRepository(): MeasuresRepository {
        return MeasuresRepository()
    }

    /**
     * ProgramRepository is backed by Prefs created with the application and the name
     * "program_repository".
     */
    @Provides
    @Singleton
    fun provideProgramRepository(
        application: Application
    ): ProgramRepository {
        return ProgramRepository(
            Prefs(
                application,
                "program_repository"
            )
        )
    }

    @Provides
    @Singleton
    fun provideAchiveRepository(): AchiveRepository {
        return AchiveRepository()
    }

    /**
     * The workout repository holds separate DAOs for WorkoutEntity and LabelEntity plus a
     * TimerDao.
     */
    @Provides
    @Singleton
    fun providerTimerRepository(
    ): WorkoutRepository = WorkoutRepositoryImpl(
        RealmDao(WorkoutEntity::class.java),
        RealmDao(LabelEntity::class.java),
        TimerDao()
    )

    @Provides
    @Singleton
    fun provideWorkoutResultRepository(): WorkoutResultRepository = WorkoutResultRepositoryImpl(
        RealmDao(TimerResultModelDto::class.java)
    )

    /**
     * Unscoped: each injection creates a new LabelRepositoryImpl with its own LabelEntity DAO,
     * distinct from the one inside the workout repository.
     */
    @Provides
    fun provideLabelRepository(): LabelRepository {
        return LabelRepositoryImpl(
            RealmDao(LabelEntity::class.java)
        )
    }

}
