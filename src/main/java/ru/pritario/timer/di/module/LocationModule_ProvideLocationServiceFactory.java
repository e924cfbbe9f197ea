/*
 * Supplies the RouteTrackingService by giving the Android Application to
 * LocationModule.provideLocationService. get() reads the Application from its provider and
 * forwards it to the static method, which throws a NullPointerException if the module returns
 * null.
 */
package ru.pritario.timer.di.module;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.pritario.timer.domain.location.RouteTrackingService;

public final class LocationModule_ProvideLocationServiceFactory implements Factory<RouteTrackingService> {
  private final LocationModule module;

  private final Provider<Application> appProvider;

  public LocationModule_ProvideLocationServiceFactory(LocationModule module,
      Provider<Application> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public RouteTrackingService get() {
    // The Application is looked up again on each get(), and the module is called each time, so
    // this class holds no service instance of its own.
    return provideLocationService(module, appProvider.get());
  }

  public static LocationModule_ProvideLocationServiceFactory create(LocationModule module,
      Provider<Application> appProvider) {
    return new LocationModule_ProvideLocationServiceFactory(module, appProvider);
  }

  public static RouteTrackingService provideLocationService(LocationModule instance,
      Application app) {
    return Preconditions.checkNotNull(instance.provideLocationService(app), "Cannot return null from a non-@Nullable @Provides method");
  }
}
