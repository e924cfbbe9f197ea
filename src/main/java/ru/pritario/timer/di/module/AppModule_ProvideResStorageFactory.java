/*
 * Supplies a ResStorage to the dependency graph, built by the module's provideResStorage from a
 * Context that get pulls from its provider; a null result is rejected.
 */
package ru.pritario.timer.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.pritario.timer.data.datasource.ResStorage;

public final class AppModule_ProvideResStorageFactory implements Factory<ResStorage> {
  private final AppModule module;

  /**
   * Typed as plain Context, unlike the Application providers used by several other factories here,
   * so it follows the graph's Context binding.
   */
  private final Provider<Context> contextProvider;

  public AppModule_ProvideResStorageFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ResStorage get() {
    return provideResStorage(module, contextProvider.get());
  }

  public static AppModule_ProvideResStorageFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new AppModule_ProvideResStorageFactory(module, contextProvider);
  }

  public static ResStorage provideResStorage(AppModule instance, Context context) {
    return Preconditions.checkNotNull(
        instance.provideResStorage(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
