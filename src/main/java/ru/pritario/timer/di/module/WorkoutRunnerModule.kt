/*
 * Dagger module that wires the workout runner. It builds a composite lifecycle delegate holding
 * the route-tracking delegate, a sound notification, and a singleton heart-rate BLE handler. All
 * of these go into a singleton TimerLogic, along with a seconds incrementer and platform utils
 * that it creates itself. When a workout finishes, the timer hands its data and result back
 * through a callback that reports the finish to analytics.
 */
package ru.pritario.timer.di.module

import analytics.Analytics
import android.app.Application
import dagger.Provides
import javax.inject.Singleton
import ru.pritario.core.jvm.utils.PlatformUtilsJvm
import ru.pritario.timer.domain.analytics.event.WorkoutAnalytics
import ru.pritario.timer.domain.location.RouteTrackingService
import ru.pritario.timer.domain.location.RouteTrackingWorkoutRunnerDelegate
import ru.pritario.timer.domain.workoutresults.WorkoutResultsService
import ru.pritario.timer.domain.workoutrunner.TimerLogic
import ru.pritario.timer.domain.workoutrunner.TimerLogicImpl
import ru.pritario.timer.domain.workoutrunner.WorkoutRunnerCompositeLifecycleDelegate
import ru.pritario.timer.domain.workoutrunner.WorkoutRunnerLifecycleDelegate
import ru.pritario.timer.presentation.service.sound_notification.SoundNotification
import ru.pritario.timer.presentation.service.timer.TaskSecIncremented
import ru.pritario.timer.presentation.service.timer.presenter.HrBleHandler
import ru.pritario.timer.presentation.service.timer.presenter.HrBleHandlerImpl

@dagger.Module
class WorkoutRunnerModule {

    /**
     * Unscoped, so Dagger builds a new composite delegate for each request; the singleton
     * TimerLogic requests it once and keeps that instance.
     */
    @Provides
    fun provideRunnerLifecycleDelegate(
        routeTrackingService: RouteTrackingService,
    ): WorkoutRunnerLifecycleDelegate {
        // The composite holds exactly one delegate here, the route-tracking one, which shares the
        // same RouteTrackingService instance that TimerLogic also receives directly.
        return WorkoutRunnerCompositeLifecycleDelegate.Companion.Builder()
            .addDelegate(RouteTrackingWorkoutRunnerDelegate(routeTrackingService))
            .build()
    }

    /**
     * Unscoped, so each consumer gets its own SoundNotification built on the application context.
     */
    @Provides
    fun provideSoundNotification(
        app: Application
    ): SoundNotification {
        return SoundNotification(app)
    }

    /**
     * Singleton, so the sensor that the timer and scan screens connect is the one the runner
     * listens to.
     */
    @Provides
    @Singleton
    fun hrBleHandler(
        app: Application
    ): HrBleHandler {
        return HrBleHandlerImpl(app)
    }

    /**
     * Singleton, so every screen and service that injects TimerLogic drives the same running timer
     * and shares its state.
     */
    @Provides
    @Singleton
    fun provideWorkoutRunnerService(
        app: Application,
        lifecycleDelegate: WorkoutRunnerLifecycleDelegate,
        soundNotification: SoundNotification,
        hrBleHandler: HrBleHandler,
        workoutResultsService: WorkoutResultsService,
        routeTrackingService: RouteTrackingService,
        analytics: Analytics
    ): TimerLogic {
        // TaskSecIncremented and PlatformUtilsJvm are constructed here rather than injected, so
        // only this TimerLogic uses them. The finish callback captures analytics and tracks one
        // workoutFinish event built from the timer data and result it receives.
        return TimerLogicImpl(
            secondsIncrementer = TaskSecIncremented(app),
            platformUtils = PlatformUtilsJvm(),
            soundNotification = soundNotification,
            hrPresenter = hrBleHandler,
            routeTrackingService = routeTrackingService,
            workoutResultsService = workoutResultsService,
            lifeCycleDelegate = lifecycleDelegate,
            onFinishTimerResult = { timerDataModel, timerResultModel ->
                analytics.track(
                    WorkoutAnalytics.workoutFinish(
                        timerDataModel,
                        timerResultModel
                    )
                )
            },
        )
    }
}
