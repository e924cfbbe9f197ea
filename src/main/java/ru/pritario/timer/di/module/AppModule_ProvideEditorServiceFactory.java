/*
 * Supplies a WorkoutConstructorStore to the dependency graph: get resolves a Dispatcher from its
 * provider, and the static provideEditorService passes it to the module method of the same name,
 * throwing if that method returns null.
 */
package ru.pritario.timer.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.pritario.timer.domain.workoutconstructor.WorkoutConstructorStore;
import ru.pritario.timer.infrastructure.coroutines.dispatchers.Dispatcher;

public final class AppModule_ProvideEditorServiceFactory implements Factory<WorkoutConstructorStore> {
  private final AppModule module;

  private final Provider<Dispatcher> dispatcherProvider;

  public AppModule_ProvideEditorServiceFactory(
      AppModule module, Provider<Dispatcher> dispatcherProvider) {
    this.module = module;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public WorkoutConstructorStore get() {
    // The Dispatcher is pulled from its provider on each call, so each store request gets whatever
    // that binding yields at that moment.
    return provideEditorService(module, dispatcherProvider.get());
  }

  public static AppModule_ProvideEditorServiceFactory create(
      AppModule module, Provider<Dispatcher> dispatcherProvider) {
    return new AppModule_ProvideEditorServiceFactory(module, dispatcherProvider);
  }

  public static WorkoutConstructorStore provideEditorService(AppModule instance,
      Dispatcher dispatcher) {
    return Preconditions.checkNotNull(
        instance.provideEditorService(dispatcher), "Cannot return null from a non-@Nullable @Provides method");
  }
}
