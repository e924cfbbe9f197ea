/*
 * Supplies the coroutine Dispatcher to the dependency graph by calling the module's no-argument
 * provideDispatcher and rejecting a null result.
 */
package ru.pritario.timer.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.pritario.timer.infrastructure.coroutines.dispatchers.Dispatcher;

public final class AppModule_ProvideDispatcherFactory implements Factory<Dispatcher> {
  private final AppModule module;

  public AppModule_ProvideDispatcherFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Dispatcher get() {
    // Takes no inputs, so each get simply calls the module method again; whether one Dispatcher is
    // reused depends on that method.
    return provideDispatcher(module);
  }

  public static AppModule_ProvideDispatcherFactory create(AppModule module) {
    return new AppModule_ProvideDispatcherFactory(module);
  }

  public static Dispatcher provideDispatcher(AppModule instance) {
    return Preconditions.checkNotNull(
        instance.provideDispatcher(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
