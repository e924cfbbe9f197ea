/*
 * Supplies a LabelService to the dependency graph: get resolves a LabelRepository from its
 * provider, and the static provideLabelsService passes it to the module method of that name,
 * throwing if the result is null.
 */
package ru.pritario.timer.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.pritario.timer.domain.label.LabelRepository;
import ru.pritario.timer.domain.label.LabelService;

public final class DomainModule_ProvideLabelsServiceFactory implements Factory<LabelService> {
  private final DomainModule module;

  private final Provider<LabelRepository> repositoryProvider;

  public DomainModule_ProvideLabelsServiceFactory(
      DomainModule module, Provider<LabelRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public LabelService get() {
    // Each call fetches the repository and invokes the module again, so the factory keeps no
    // LabelService of its own.
    return provideLabelsService(module, repositoryProvider.get());
  }

  public static DomainModule_ProvideLabelsServiceFactory create(DomainModule module,
      Provider<LabelRepository> repositoryProvider) {
    return new DomainModule_ProvideLabelsServiceFactory(module, repositoryProvider);
  }

  public static LabelService provideLabelsService(DomainModule instance,
      LabelRepository repository) {
    return Preconditions.checkNotNull(
        instance.provideLabelsService(repository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
