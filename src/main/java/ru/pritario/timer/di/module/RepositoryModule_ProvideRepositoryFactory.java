/*
 * Assembles the AppSettingsRepository from an AppDB and an SPProvider by passing both to
 * RepositoryModule.provideRepository. get() resolves the database provider first and the
 * SPProvider second. The static provideRepository then calls the module and rejects a null result
 * with a NullPointerException carrying the quoted message.
 */
package ru.pritario.timer.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.pritario.timer.data.AppSettingsRepository;
import ru.pritario.timer.data.db.AppDB;
import ru.pritario.timer.data.db.SPProvider;

public final class RepositoryModule_ProvideRepositoryFactory implements Factory<AppSettingsRepository> {
  private final RepositoryModule module;

  private final Provider<AppDB> appDBProvider;

  private final Provider<SPProvider> spProvider;

  public RepositoryModule_ProvideRepositoryFactory(RepositoryModule module,
      Provider<AppDB> appDBProvider, Provider<SPProvider> spProvider) {
    this.module = module;
    this.appDBProvider = appDBProvider;
    this.spProvider = spProvider;
  }

  @Override
  public AppSettingsRepository get() {
    // Both dependencies are requested on every call and nothing is stored, so each get() yields
    // whatever the module returns for that call.
    return provideRepository(module, appDBProvider.get(), spProvider.get());
  }

  public static RepositoryModule_ProvideRepositoryFactory create(RepositoryModule module,
      Provider<AppDB> appDBProvider, Provider<SPProvider> spProvider) {
    return new RepositoryModule_ProvideRepositoryFactory(module, appDBProvider, spProvider);
  }

  public static AppSettingsRepository provideRepository(RepositoryModule instance, AppDB appDB,
      SPProvider spProvider) {
    return Preconditions.checkNotNull(instance.provideRepository(appDB, spProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
