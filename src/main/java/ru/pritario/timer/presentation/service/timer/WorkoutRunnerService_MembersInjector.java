/*
 * Completes a WorkoutRunnerService by filling three fields after construction: a
 * RouteTrackingService, a WorkoutRunnerLifecycleDelegate and a TimerLogic. Each comes from its own
 * provider, which the constructor stores once in a final field. injectMembers() reads the
 * providers in a fixed order (route tracking, then lifecycle delegate, then timer logic). It
 * writes each value through a static setter that assigns the matching field directly. create() is
 * a static shortcut for the constructor.
 */
package ru.pritario.timer.presentation.service.timer;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.pritario.timer.domain.location.RouteTrackingService;
import ru.pritario.timer.domain.workoutrunner.TimerLogic;
import ru.pritario.timer.domain.workoutrunner.WorkoutRunnerLifecycleDelegate;

public final class WorkoutRunnerService_MembersInjector implements MembersInjector<WorkoutRunnerService> {
  private final Provider<RouteTrackingService> routeTrackingServiceProvider;

  private final Provider<WorkoutRunnerLifecycleDelegate> workoutLifecycleDelegateProvider;

  private final Provider<TimerLogic> timerLogicProvider;

  public WorkoutRunnerService_MembersInjector(
      Provider<RouteTrackingService> routeTrackingServiceProvider,
      Provider<WorkoutRunnerLifecycleDelegate> workoutLifecycleDelegateProvider,
      Provider<TimerLogic> timerLogicProvider) {
    this.routeTrackingServiceProvider = routeTrackingServiceProvider;
    this.workoutLifecycleDelegateProvider = workoutLifecycleDelegateProvider;
    this.timerLogicProvider = timerLogicProvider;
  }

  public static MembersInjector<WorkoutRunnerService> create(
      Provider<RouteTrackingService> routeTrackingServiceProvider,
      Provider<WorkoutRunnerLifecycleDelegate> workoutLifecycleDelegateProvider,
      Provider<TimerLogic> timerLogicProvider) {
    return new WorkoutRunnerService_MembersInjector(routeTrackingServiceProvider, workoutLifecycleDelegateProvider, timerLogicProvider);
  }

  @Override
  public void injectMembers(WorkoutRunnerService instance) {
    injectRouteTrackingService(instance, routeTrackingServiceProvider.get());
    injectWorkoutLifecycleDelegate(instance, workoutLifecycleDelegateProvider.get());
    injectTimerLogic(instance, timerLogicProvider.get());
  }

  /**
   * Each static setter overwrites its field without looking at the current value, so a second call
   * replaces the first object.
   */
  public static void injectRouteTrackingService(WorkoutRunnerService instance,
      RouteTrackingService routeTrackingService) {
    instance.routeTrackingService = routeTrackingService;
  }

  public static void injectWorkoutLifecycleDelegate(WorkoutRunnerService instance,
      WorkoutRunnerLifecycleDelegate workoutLifecycleDelegate) {
    instance.workoutLifecycleDelegate = workoutLifecycleDelegate;
  }

  public static void injectTimerLogic(WorkoutRunnerService instance, TimerLogic timerLogic) {
    instance.timerLogic = timerLogic;
  }
}
