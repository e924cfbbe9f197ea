/*
 * Supplies an IntegrationService to the dependency graph from a Context and an SPProvider. get
 * resolves both from their providers and hands them, with the held module, to the static
 * provideIntegrationService, which calls the module method and rejects a null result.
 */
package ru.pritario.timer.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.pritario.timer.data.db.SPProvider;
import ru.pritario.timer.domain.integration.IntegrationService;

public final class DomainModule_ProvideIntegrationServiceFactory implements Factory<IntegrationService> {
  private final DomainModule module;

  private final Provider<Context> contextProvider;

  /**
   * Held as a Provider, so the SPProvider is fetched on each get rather than once at construction.
   */
  private final Provider<SPProvider> spProvider;

  public DomainModule_ProvideIntegrationServiceFactory(DomainModule module,
      Provider<Context> contextProvider, Provider<SPProvider> spProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.spProvider = spProvider;
  }

  @Override
  public IntegrationService get() {
    return provideIntegrationService(module, contextProvider.get(), spProvider.get());
  }

  public static DomainModule_ProvideIntegrationServiceFactory create(DomainModule module,
      Provider<Context> contextProvider, Provider<SPProvider> spProvider) {
    return new DomainModule_ProvideIntegrationServiceFactory(module, contextProvider, spProvider);
  }

  /**
   * A null from the module leads to a NullPointerException with this message.
   */
  public static IntegrationService provideIntegrationService(DomainModule instance, Context context,
      SPProvider sp) {
    return Preconditions.checkNotNull(
        instance.provideIntegrationService(context, sp), "Cannot return null from a non-@Nullable @Provides method");
  }
}
