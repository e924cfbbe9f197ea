/*
 * Dagger factory for TimerLogic. get() pulls one value from each of the seven providers and passes
 * them, with the module as receiver, to WorkoutRunnerModule.provideWorkoutRunnerService, rejecting
 * a null result. create only wraps the module and providers in a factory. The static
 * provideWorkoutRunnerService takes ready values for callers that resolve the inputs themselves.
 * Nothing is cached here, so each get() asks every provider and the module again.
 */
package ru.pritario.timer.di.module;

import analytics.Analytics;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.pritario.timer.domain.location.RouteTrackingService;
import ru.pritario.timer.domain.workoutresults.WorkoutResultsService;
import ru.pritario.timer.domain.workoutrunner.TimerLogic;
import ru.pritario.timer.domain.workoutrunner.WorkoutRunnerLifecycleDelegate;
import ru.pritario.timer.presentation.service.sound_notification.SoundNotification;
import ru.pritario.timer.presentation.service.timer.presenter.HrBleHandler;

/**
 * Supplies the workout runner that WorkoutRunnerModule builds from its seven inputs.
 */
public final class WorkoutRunnerModule_ProvideWorkoutRunnerServiceFactory implements Factory<TimerLogic> {
  /**
   * The module instance whose provideWorkoutRunnerService builds the runner; it is the receiver on
   * every call.
   */
  private final WorkoutRunnerModule module;

  /**
   * The providers are read only inside get(), so constructing the factory creates none of the
   * inputs.
   */
  private final Provider<Application> appProvider;

  private final Provider<WorkoutRunnerLifecycleDelegate> lifecycleDelegateProvider;

  private final Provider<SoundNotification> soundNotificationProvider;

  private final Provider<HrBleHandler> hrBleHandlerProvider;

  private final Provider<WorkoutResultsService> workoutResultsServiceProvider;

  private final Provider<RouteTrackingService> routeTrackingServiceProvider;

  private final Provider<Analytics> analyticsProvider;

  public WorkoutRunnerModule_ProvideWorkoutRunnerServiceFactory(WorkoutRunnerModule module,
      Provider<Application> appProvider,
      Provider<WorkoutRunnerLifecycleDelegate> lifecycleDelegateProvider,
      Provider<SoundNotification> soundNotificationProvider,
      Provider<HrBleHandler> hrBleHandlerProvider,
      Provider<WorkoutResultsService> workoutResultsServiceProvider,
      Provider<RouteTrackingService> routeTrackingServiceProvider,
      Provider<Analytics> analyticsProvider) {
    this.module = module;
    this.appProvider = appProvider;
    this.lifecycleDelegateProvider = lifecycleDelegateProvider;
    this.soundNotificationProvider = soundNotificationProvider;
    this.hrBleHandlerProvider = hrBleHandlerProvider;
    this.workoutResultsServiceProvider = workoutResultsServiceProvider;
    this.routeTrackingServiceProvider = routeTrackingServiceProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public TimerLogic get() {
    // Arguments are fetched left to right, so a provider that throws stops the call before the
    // later ones are asked. The order must match the parameter list of
    // provideWorkoutRunnerService.
    return provideWorkoutRunnerService(module, appProvider.get(), lifecycleDelegateProvider.get(),
        soundNotificationProvider.get(), hrBleHandlerProvider.get(),
        workoutResultsServiceProvider.get(), routeTrackingServiceProvider.get(),
        analyticsProvider.get());
  }

  /**
   * Takes the same arguments in the same order as the constructor and only forwards them.
   */
  public static WorkoutRunnerModule_ProvideWorkoutRunnerServiceFactory create(
      WorkoutRunnerModule module, Provider<Application> appProvider,
      Provider<WorkoutRunnerLifecycleDelegate> lifecycleDelegateProvider,
      Provider<SoundNotification> soundNotificationProvider,
      Provider<HrBleHandler> hrBleHandlerProvider,
      Provider<WorkoutResultsService> workoutResultsServiceProvider,
      Provider<RouteTrackingService> routeTrackingServiceProvider,
      Provider<Analytics> analyticsProvider) {
    return new WorkoutRunnerModule_ProvideWorkoutRunnerServiceFactory(module, appProvider,
        lifecycleDelegateProvider, soundNotificationProvider, hrBleHandlerProvider,
        workoutResultsServiceProvider, routeTrackingServiceProvider, analyticsProvider);
  }

  public static TimerLogic provideWorkoutRunnerService(WorkoutRunnerModule instance,
      Application app, WorkoutRunnerLifecycleDelegate lifecycleDelegate,
      SoundNotification soundNotification, HrBleHandler hrBleHandler,
      WorkoutResultsService workoutResultsService, RouteTrackingService routeTrackingService,
      Analytics analytics) {
    // If the module returns null, Preconditions.checkNotNull throws NullPointerException with the
    // message below, so get() never hands out null.
    return Preconditions.checkNotNull(instance.provideWorkoutRunnerService(app, lifecycleDelegate,
        soundNotification, hrBleHandler, workoutResultsService, routeTrackingService, analytics),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
