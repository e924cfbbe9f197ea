/*
 * Supplies the AchiveRepository by calling RepositoryModule.provideAchiveRepository, which needs
 * no other dependencies. get() routes through the static method, so a null from the module becomes
 * a NullPointerException with the quoted message.
 */
package ru.pritario.timer.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.pritario.timer.domain.achive.AchiveRepository;

public final class RepositoryModule_ProvideAchiveRepositoryFactory implements Factory<AchiveRepository> {
  private final RepositoryModule module;

  public RepositoryModule_ProvideAchiveRepositoryFactory(RepositoryModule module) {
    this.module = module;
  }

  @Override
  public AchiveRepository get() {
    // Nothing is cached here, so each get() makes a new module call.
    return provideAchiveRepository(module);
  }

  public static RepositoryModule_ProvideAchiveRepositoryFactory create(RepositoryModule module) {
    return new RepositoryModule_ProvideAchiveRepositoryFactory(module);
  }

  public static AchiveRepository provideAchiveRepository(RepositoryModule instance) {
    return Preconditions.checkNotNull(instance.provideAchiveRepository(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
