/*
 * Builds an HrBleHandler from the Android Application via WorkoutRunnerModule.hrBleHandler. get()
 * reads the Application from appProvider and forwards it to the static hrBleHandler. That method
 * throws a NullPointerException carrying the quoted message when the module returns null.
 */
package ru.pritario.timer.di.module;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.pritario.timer.presentation.service.timer.presenter.HrBleHandler;

public final class WorkoutRunnerModule_HrBleHandlerFactory implements Factory<HrBleHandler> {
  private final WorkoutRunnerModule module;

  private final Provider<Application> appProvider;

  public WorkoutRunnerModule_HrBleHandlerFactory(WorkoutRunnerModule module,
      Provider<Application> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public HrBleHandler get() {
    // A new module call happens on every get(), so this class on its own does not share one
    // handler between callers.
    return hrBleHandler(module, appProvider.get());
  }

  public static WorkoutRunnerModule_HrBleHandlerFactory create(WorkoutRunnerModule module,
      Provider<Application> appProvider) {
    return new WorkoutRunnerModule_HrBleHandlerFactory(module, appProvider);
  }

  public static HrBleHandler hrBleHandler(WorkoutRunnerModule instance, Application app) {
    return Preconditions.checkNotNull(instance.hrBleHandler(app), "Cannot return null from a non-@Nullable @Provides method");
  }
}
