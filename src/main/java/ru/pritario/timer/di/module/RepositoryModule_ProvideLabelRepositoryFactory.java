/*
 * Supplies the LabelRepository by calling RepositoryModule.provideLabelRepository, which takes no
 * inputs. get() goes through the static method, which throws a NullPointerException with the
 * quoted message when the module returns null.
 */
package ru.pritario.timer.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.pritario.timer.domain.label.LabelRepository;

public final class RepositoryModule_ProvideLabelRepositoryFactory implements Factory<LabelRepository> {
  private final RepositoryModule module;

  public RepositoryModule_ProvideLabelRepositoryFactory(RepositoryModule module) {
    this.module = module;
  }

  @Override
  public LabelRepository get() {
    // No instance is kept in this class, so every call reaches the module again.
    return provideLabelRepository(module);
  }

  public static RepositoryModule_ProvideLabelRepositoryFactory create(RepositoryModule module) {
    return new RepositoryModule_ProvideLabelRepositoryFactory(module);
  }

  public static LabelRepository provideLabelRepository(RepositoryModule instance) {
    return Preconditions.checkNotNull(instance.provideLabelRepository(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
