/*
 * Builds the ProgramRepository from the Android Application through
 * RepositoryModule.provideProgramRepository. get() fetches the Application from
 * applicationProvider on each call. The static provideProgramRepository then invokes the module
 * and throws a NullPointerException if it returned null. create() is a static shorthand for the
 * constructor.
 */
package ru.pritario.timer.di.module;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.pritario.timer.domain.programs.ProgramRepository;

public final class RepositoryModule_ProvideProgramRepositoryFactory implements Factory<ProgramRepository> {
  private final RepositoryModule module;

  private final Provider<Application> applicationProvider;

  public RepositoryModule_ProvideProgramRepositoryFactory(RepositoryModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ProgramRepository get() {
    // Because the provider is consulted every time, each get() makes a fresh module call, and the
    // class keeps no repository of its own.
    return provideProgramRepository(module, applicationProvider.get());
  }

  public static RepositoryModule_ProvideProgramRepositoryFactory create(RepositoryModule module,
      Provider<Application> applicationProvider) {
    return new RepositoryModule_ProvideProgramRepositoryFactory(module, applicationProvider);
  }

  public static ProgramRepository provideProgramRepository(RepositoryModule instance,
      Application application) {
    return Preconditions.checkNotNull(instance.provideProgramRepository(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
