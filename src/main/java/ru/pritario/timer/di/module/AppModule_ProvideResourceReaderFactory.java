/*
 * Supplies a ResourceReader to the dependency graph: get resolves the Application from its
 * provider, and the static provideResourceReader passes it to the module method, throwing if that
 * method returns null.
 */
package ru.pritario.timer.di.module;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.pritario.core.resource.ResourceReader;

public final class AppModule_ProvideResourceReaderFactory implements Factory<ResourceReader> {
  private final AppModule module;

  private final Provider<Application> applicationProvider;

  public AppModule_ProvideResourceReaderFactory(
      AppModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ResourceReader get() {
    // The module is held from construction while the Application is looked up on each call, so the
    // factory itself keeps no Application reference.
    return provideResourceReader(module, applicationProvider.get());
  }

  public static AppModule_ProvideResourceReaderFactory create(
      AppModule module, Provider<Application> applicationProvider) {
    return new AppModule_ProvideResourceReaderFactory(module, applicationProvider);
  }

  public static ResourceReader provideResourceReader(AppModule instance, Application application) {
    return Preconditions.checkNotNull(
        instance.provideResourceReader(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
