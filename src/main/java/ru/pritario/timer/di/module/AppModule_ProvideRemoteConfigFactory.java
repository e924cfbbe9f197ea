/*
 * Supplies a RemoteConfig to the dependency graph by calling the module's argument-free
 * provideRemoteConfig and rejecting null.
 */
package ru.pritario.timer.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.pritario.timer.data.db.RemoteConfig;

public final class AppModule_ProvideRemoteConfigFactory implements Factory<RemoteConfig> {
  private final AppModule module;

  public AppModule_ProvideRemoteConfigFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public RemoteConfig get() {
    // Only the module is needed, so no providers are held and each call goes straight to the
    // module method.
    return provideRemoteConfig(module);
  }

  public static AppModule_ProvideRemoteConfigFactory create(AppModule module) {
    return new AppModule_ProvideRemoteConfigFactory(module);
  }

  public static RemoteConfig provideRemoteConfig(AppModule instance) {
    return Preconditions.checkNotNull(
        instance.provideRemoteConfig(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
