/*
 * Supplies the WorkoutRunnerLifecycleDelegate by passing a RouteTrackingService to
 * WorkoutRunnerModule.provideRunnerLifecycleDelegate. get() resolves the route tracking provider,
 * then the static provideRunnerLifecycleDelegate calls the module. A null result becomes a
 * NullPointerException with the quoted message. create() builds a factory from the same two
 * arguments.
 */
package ru.pritario.timer.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.pritario.timer.domain.location.RouteTrackingService;
import ru.pritario.timer.domain.workoutrunner.WorkoutRunnerLifecycleDelegate;

public final class WorkoutRunnerModule_ProvideRunnerLifecycleDelegateFactory implements Factory<WorkoutRunnerLifecycleDelegate> {
  private final WorkoutRunnerModule module;

  private final Provider<RouteTrackingService> routeTrackingServiceProvider;

  public WorkoutRunnerModule_ProvideRunnerLifecycleDelegateFactory(WorkoutRunnerModule module,
      Provider<RouteTrackingService> routeTrackingServiceProvider) {
    this.module = module;
    this.routeTrackingServiceProvider = routeTrackingServiceProvider;
  }

  @Override
  public WorkoutRunnerLifecycleDelegate get() {
    // The RouteTrackingService is requested on each call before the delegate is built, so an error
    // raised while obtaining it stops the delegate from being created. Nothing is cached between
    // calls.
    return provideRunnerLifecycleDelegate(module, routeTrackingServiceProvider.get());
  }

  public static WorkoutRunnerModule_ProvideRunnerLifecycleDelegateFactory create(
      WorkoutRunnerModule module,
      Provider<RouteTrackingService> routeTrackingServiceProvider) {
    return new WorkoutRunnerModule_ProvideRunnerLifecycleDelegateFactory(module, routeTrackingServiceProvider);
  }

  public static WorkoutRunnerLifecycleDelegate provideRunnerLifecycleDelegate(
      WorkoutRunnerModule instance, RouteTrackingService routeTrackingService) {
    return Preconditions.checkNotNull(instance.provideRunnerLifecycleDelegate(routeTrackingService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
