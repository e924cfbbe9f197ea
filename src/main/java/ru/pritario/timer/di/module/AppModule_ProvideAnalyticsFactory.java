/*
 * Hands out Analytics instances for dependency injection: get pulls a Context from its provider
 * and passes it, with the held module, to the static provideAnalytics, which calls the module
 * method and refuses a null result.
 */
package ru.pritario.timer.di.module;

import analytics.Analytics;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideAnalyticsFactory implements Factory<Analytics> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvideAnalyticsFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Analytics get() {
    return provideAnalytics(module, contextProvider.get());
  }

  public static AppModule_ProvideAnalyticsFactory create(
      AppModule module, Provider<Context> contextProvider) {
    return new AppModule_ProvideAnalyticsFactory(module, contextProvider);
  }

  public static Analytics provideAnalytics(AppModule instance, Context context) {
    // If the module returns null, checkNotNull throws a NullPointerException with this message
    // rather than injecting null.
    return Preconditions.checkNotNull(
        instance.provideAnalytics(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
