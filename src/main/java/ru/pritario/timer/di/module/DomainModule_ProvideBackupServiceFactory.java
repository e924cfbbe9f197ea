/*
 * Supplies a BackupService to the dependency graph by passing a Context, fetched from its
 * provider, to the domain module's provideBackupService and rejecting a null result.
 */
package ru.pritario.timer.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.pritario.timer.domain.backup.BackupService;

public final class DomainModule_ProvideBackupServiceFactory implements Factory<BackupService> {
  private final DomainModule module;

  private final Provider<Context> contextProvider;

  public DomainModule_ProvideBackupServiceFactory(
      DomainModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public BackupService get() {
    // The Context is resolved and the module method invoked on each get; nothing is kept between
    // calls except the module and the provider.
    return provideBackupService(module, contextProvider.get());
  }

  public static DomainModule_ProvideBackupServiceFactory create(DomainModule module,
      Provider<Context> contextProvider) {
    return new DomainModule_ProvideBackupServiceFactory(module, contextProvider);
  }

  public static BackupService provideBackupService(DomainModule instance, Context context) {
    return Preconditions.checkNotNull(
        instance.provideBackupService(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
