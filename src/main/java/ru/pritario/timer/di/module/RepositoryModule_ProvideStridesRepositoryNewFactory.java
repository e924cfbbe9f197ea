/*
 * Creates a StridesRep by giving a MeasuresRepository to
 * RepositoryModule.provideStridesRepositoryNew. get() reads the MeasuresRepository from its
 * provider and passes it through the static provideStridesRepositoryNew. That method throws a
 * NullPointerException when the module returns null.
 */
package ru.pritario.timer.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.pritario.timer.domain.strides.MeasuresRepository;
import ru.pritario.timer.domain.strides.StridesRep;

public final class RepositoryModule_ProvideStridesRepositoryNewFactory implements Factory<StridesRep> {
  private final RepositoryModule module;

  private final Provider<MeasuresRepository> measuresRepositoryProvider;

  public RepositoryModule_ProvideStridesRepositoryNewFactory(RepositoryModule module,
      Provider<MeasuresRepository> measuresRepositoryProvider) {
    this.module = module;
    this.measuresRepositoryProvider = measuresRepositoryProvider;
  }

  @Override
  public StridesRep get() {
    // The MeasuresRepository is resolved again on each call before the module runs. Any failure in
    // obtaining it surfaces here, before the module method is reached.
    return provideStridesRepositoryNew(module, measuresRepositoryProvider.get());
  }

  public static RepositoryModule_ProvideStridesRepositoryNewFactory create(
      RepositoryModule module, Provider<MeasuresRepository> measuresRepositoryProvider) {
    return new RepositoryModule_ProvideStridesRepositoryNewFactory(module, measuresRepositoryProvider);
  }

  public static StridesRep provideStridesRepositoryNew(RepositoryModule instance,
      MeasuresRepository strides1Dao) {
    return Preconditions.checkNotNull(instance.provideStridesRepositoryNew(strides1Dao), "Cannot return null from a non-@Nullable @Provides method");
  }
}
