/*
 * Supplies the StridesRepository binding by passing the call to
 * RepositoryModule.provideStridesRepository and rejecting a null result, so users of this Factory
 * never receive null. Both get and the static helper follow the same path.
 */
package ru.pritario.timer.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.pritario.timer.domain.strides.StridesRepository;

public final class RepositoryModule_ProvideStridesRepositoryFactory implements Factory<StridesRepository> {
  private final RepositoryModule module;

  public RepositoryModule_ProvideStridesRepositoryFactory(RepositoryModule module) {
    this.module = module;
  }

  @Override
  public StridesRepository get() {
    return provideStridesRepository(module);
  }

  public static RepositoryModule_ProvideStridesRepositoryFactory create(RepositoryModule module) {
    return new RepositoryModule_ProvideStridesRepositoryFactory(module);
  }

  public static StridesRepository provideStridesRepository(RepositoryModule instance) {
    // checkNotNull throws a NullPointerException with this message if the module method returns
    // null, so the failure shows at injection time rather than at first use.
    return Preconditions.checkNotNull(instance.provideStridesRepository(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
