/*
 * Dagger module that builds the domain services from repositories, preferences, the dispatcher and
 * the Android context. Most services are @Singleton, so one instance is shared app-wide, and
 * several depend on one another. StridesService needs IntegrationService, FullProfileUseCase
 * combines ProfileService and StridesService, and WorkoutResultsService uses both StridesService
 * and FullProfileUseCase. Dagger resolves these in dependency order, so the graph must stay free
 * of cycles.
 */
package ru.pritario.timer.di.module

import analytics.Analytics
import android.content.Context
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import ru.pritario.timer.data.datasource.ProgramProvider
import ru.pritario.timer.data.db.SPProvider
import ru.pritario.timer.domain.achive.AchiveRepository
import ru.pritario.timer.domain.achive.AchiveService
import ru.pritario.timer.domain.achive.AchiveServiceImpl
import ru.pritario.timer.domain.analytics.AnalyticsProvider
import ru.pritario.timer.domain.backup.BackupService
import ru.pritario.timer.domain.integration.IntegrationProvider
import ru.pritario.timer.domain.integration.IntegrationService
import ru.pritario.timer.domain.label.LabelRepository
import ru.pritario.timer.domain.label.LabelService
import ru.pritario.timer.domain.label.LabelServiceImpl
import ru.pritario.timer.domain.profile.FullProfileUseCase
import ru.pritario.timer.domain.profile.FullProfileUseCaseImpl
import ru.pritario.timer.domain.profile.ProfileRepository
import ru.pritario.timer.domain.profile.ProfileService
import ru.pritario.timer.domain.profile.ProfileServiceImpl
import ru.pritario.timer.domain.programs.ProgramRepository
import ru.pritario.timer.domain.programs.ProgramService
import ru.pritario.timer.domain.programs.ProgramServiceImpl
import ru.pritario.timer.domain.strides.MeasuresRepository
import ru.pritario.timer.domain.strides.StridesRep
import ru.pritario.timer.domain.strides.StridesService
import ru.pritario.timer.domain.strides.StridesServiceImpl
import ru.pritario.timer.domain.workout.WorkoutRepository
import ru.pritario.timer.domain.workout.WorkoutService
import ru.pritario.timer.domain.workout.WorkoutServiceImpl
import ru.pritario.timer.domain.workoutresults.WorkoutResultRepository
import ru.pritario.timer.domain.workoutresults.WorkoutResultsService
import ru.pritario.timer.domain.workoutresults.WorkoutResultsServiceImpl
import ru.pritario.timer.infrastructure.coroutines.dispatchers.Dispatcher
import ru.pritario.timer.infrastructure.workoutintegration.googlefit.GoogleFitIntegrationProvider
import ru.pritario.timer.infrastructure.workoutintegration.googlehealt.GoogleHealthIntegration

@Module
class DomainModule {

    /**
     * Unscoped, so each consumer gets its own FullProfileUseCaseImpl, though all of them wrap the
     * same singleton profile and strides services.
     */
    @Provides
    fun provideFullProfileUseCase(profileService: ProfileService, stridesService: StridesService): FullProfileUseCase {
        return FullProfileUseCaseImpl(
            profileService,
            stridesService
        )
    }


    /**
     * The result service combines stored results with strides data and the profile use case; the
     * use case passed here is a fresh unscoped instance that this singleton keeps for its whole
     * life.
     */
    @Provides
    @Singleton
    fun provideWorkoutResults(
        workoutResultRepository: WorkoutResultRepository,
        sp: SPProvider,
        stridesService: StridesService,
        fullProfileUseCase: FullProfileUseCase
    ): WorkoutResultsService {
        return WorkoutResultsServiceImpl(
            workoutResultRepository,
            stridesService,
            fullProfileUseCase
        )
    }

    @Provides
    @Singleton
    fun provideWorkoutService(
        workoutRepository: WorkoutRepository
    ): WorkoutService {
        return WorkoutServiceImpl(
            workoutRepository
        )
    }

    /**
     * BackupService takes only the context, and singleton scope keeps one instance per component.
     */
    @Provides
    @Singleton
    fun provideBackupService(
        context: Context
    ) = BackupService(context)

    /**
     * The integration service receives a fixed list of two providers, Google Fit first and then
     * Google Health, both given the same context and SPProvider object.
     */
    @Provides
    @Singleton
    fun provideIntegrationService(
        context: Context,
        spProvider: SPProvider
    ): IntegrationService {
        return IntegrationService(
            listOf<IntegrationProvider>(
                GoogleFitIntegrationProvider(context, spProvider),
                GoogleHealthIntegration(context, spProvider)
            ),
            context
        )
    }

    /**
     * The program service pairs the stored-program repository with the program source and the
     * shared dispatcher.
     */
    @Provides
    @Singleton
    fun provideProgramsService(
        repository: ProgramRepository,
        programProvider: ProgramProvider,
        dispatcher: Dispatcher
    ): ProgramService {
        return ProgramServiceImpl(
            repository,
            programProvider,
            dispatcher
        )
    }

    /**
     * StridesRep and this service both rely on MeasuresRepository, which is a singleton, so they
     * see the same measures object.
     */
    @Provides
    @Singleton
    fun provideStridesService(
        stridesRepository: StridesRep,
        measuresRepository: MeasuresRepository,
        integrationService: IntegrationService
    ): StridesService {
        return StridesServiceImpl(
            stridesRepository,
            measuresRepository,
            integrationService
        )
    }

    @Provides
    @Singleton
    fun provideProfileService(
        profileRepository: ProfileRepository
    ): ProfileService {
        return ProfileServiceImpl(
            repository = profileRepository
        )
    }

    /**
     * The service is built with the value AnalyticsProvider.provide() returns at construction
     * time.
     */
    @Provides
    @Singleton
    fun provideAchiveService(
        repository: AchiveRepository,
        analytics: Analytics
    ): AchiveService {
        return AchiveServiceImpl(
            repository,
            AnalyticsProvider.provide()
        )
    }

    /**
     * LabelRepository is unscoped, but this singleton service keeps the one instance made when it
     * is first built.
     */
    @Provides
    @Singleton
    fun provideLabelsService(
        repository: LabelRepository
    ): LabelService {
        return LabelServiceImpl(repository)
    }

}
