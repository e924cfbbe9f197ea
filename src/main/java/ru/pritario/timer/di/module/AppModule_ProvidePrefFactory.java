/*
 * Supplies an SPProvider to the dependency graph by passing the Application, fetched from its
 * provider, to the module's providePref and rejecting a null result.
 */
package ru.pritario.timer.di.module;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.pritario.timer.data.db.SPProvider;

public final class AppModule_ProvidePrefFactory implements Factory<SPProvider> {
  private final AppModule module;

  private final Provider<Application> applicationProvider;

  public AppModule_ProvidePrefFactory(AppModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SPProvider get() {
    return providePref(module, applicationProvider.get());
  }

  public static AppModule_ProvidePrefFactory create(AppModule module,
      Provider<Application> applicationProvider) {
    return new AppModule_ProvidePrefFactory(module, applicationProvider);
  }

  public static SPProvider providePref(AppModule instance, Application application) {
    // checkNotNull returns the module's value unchanged when it is present and throws
    // NullPointerException with this message when it is null, so dependents are never given null.
    return Preconditions.checkNotNull(
        instance.providePref(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
