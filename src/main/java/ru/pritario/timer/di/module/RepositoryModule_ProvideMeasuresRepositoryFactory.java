/*
 * Supplies the MeasuresRepository by calling RepositoryModule.provideMeasuresRepository, which
 * takes no inputs. get() delegates to the static method, which converts a null module result into
 * a NullPointerException carrying the quoted message.
 */
package ru.pritario.timer.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.pritario.timer.domain.strides.MeasuresRepository;

public final class RepositoryModule_ProvideMeasuresRepositoryFactory implements Factory<MeasuresRepository> {
  private final RepositoryModule module;

  public RepositoryModule_ProvideMeasuresRepositoryFactory(RepositoryModule module) {
    this.module = module;
  }

  @Override
  public MeasuresRepository get() {
    // This class stores no repository, so each get() triggers a fresh module call.
    return provideMeasuresRepository(module);
  }

  public static RepositoryModule_ProvideMeasuresRepositoryFactory create(RepositoryModule module) {
    return new RepositoryModule_ProvideMeasuresRepositoryFactory(module);
  }

  public static MeasuresRepository provideMeasuresRepository(RepositoryModule instance) {
    return Preconditions.checkNotNull(instance.provideMeasuresRepository(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
