/*
 * Supplies a ProgramProvider to the dependency graph: get resolves the Application from its
 * provider, and the static provideProgram passes it to the module's provideProgram, failing on a
 * null result.
 */
package ru.pritario.timer.di.module;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.pritario.timer.data.datasource.ProgramProvider;

public final class AppModule_ProvideProgramFactory implements Factory<ProgramProvider> {
  private final AppModule module;

  private final Provider<Application> applicationProvider;

  public AppModule_ProvideProgramFactory(AppModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ProgramProvider get() {
    // Each get goes through the module method again; this class keeps no instance between calls.
    return provideProgram(module, applicationProvider.get());
  }

  public static AppModule_ProvideProgramFactory create(AppModule module,
      Provider<Application> applicationProvider) {
    return new AppModule_ProvideProgramFactory(module, applicationProvider);
  }

  /**
   * Can be called directly with an existing module and Application, without going through the
   * Provider wrapper.
   */
  public static ProgramProvider provideProgram(AppModule instance, Application application) {
    return Preconditions.checkNotNull(
        instance.provideProgram(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
