/*
 * Supplies the AppDB database object to the dependency graph: get resolves the Application from
 * its provider, and the static provideAppDB passes it to the module's provideAppDB and rejects a
 * null result.
 */
package ru.pritario.timer.di.module;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.pritario.timer.data.db.AppDB;

public final class AppModule_ProvideAppDBFactory implements Factory<AppDB> {
  private final AppModule module;

  private final Provider<Application> applicationProvider;

  public AppModule_ProvideAppDBFactory(
      AppModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AppDB get() {
    // The Application is requested anew on each get, and no AppDB is cached in this class, so
    // every call reaches the module method again.
    return provideAppDB(module, applicationProvider.get());
  }

  public static AppModule_ProvideAppDBFactory create(
      AppModule module, Provider<Application> applicationProvider) {
    return new AppModule_ProvideAppDBFactory(module, applicationProvider);
  }

  public static AppDB provideAppDB(AppModule instance, Application application) {
    return Preconditions.checkNotNull(
        instance.provideAppDB(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
