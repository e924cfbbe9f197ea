/*
 * Supplies the WorkoutRepository by calling RepositoryModule.providerTimerRepository, which needs
 * no inputs. The static method of the same name wraps that call in a null check that throws a
 * NullPointerException.
 */
package ru.pritario.timer.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.pritario.timer.domain.workout.WorkoutRepository;

public final class RepositoryModule_ProviderTimerRepositoryFactory implements Factory<WorkoutRepository> {
  private final RepositoryModule module;

  public RepositoryModule_ProviderTimerRepositoryFactory(RepositoryModule module) {
    this.module = module;
  }

  @Override
  public WorkoutRepository get() {
    // Each get() calls the module again, and this class keeps no repository.
    return providerTimerRepository(module);
  }

  public static RepositoryModule_ProviderTimerRepositoryFactory create(RepositoryModule module) {
    return new RepositoryModule_ProviderTimerRepositoryFactory(module);
  }

  public static WorkoutRepository providerTimerRepository(RepositoryModule instance) {
    return Preconditions.checkNotNull(instance.providerTimerRepository(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
