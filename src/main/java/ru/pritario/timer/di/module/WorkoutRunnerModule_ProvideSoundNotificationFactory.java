/*
 * Creates the SoundNotification from the Android Application through
 * WorkoutRunnerModule.provideSoundNotification. get() takes the Application from appProvider and
 * routes through the static provideSoundNotification. There, a null from the module becomes a
 * NullPointerException with the quoted message.
 */
package ru.pritario.timer.di.module;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.pritario.timer.presentation.service.sound_notification.SoundNotification;

public final class WorkoutRunnerModule_ProvideSoundNotificationFactory implements Factory<SoundNotification> {
  private final WorkoutRunnerModule module;

  private final Provider<Application> appProvider;

  public WorkoutRunnerModule_ProvideSoundNotificationFactory(WorkoutRunnerModule module,
      Provider<Application> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public SoundNotification get() {
    // Each get() fetches the Application and calls the module once more, so this class keeps no
    // notification instance between calls.
    return provideSoundNotification(module, appProvider.get());
  }

  public static WorkoutRunnerModule_ProvideSoundNotificationFactory create(
      WorkoutRunnerModule module, Provider<Application> appProvider) {
    return new WorkoutRunnerModule_ProvideSoundNotificationFactory(module, appProvider);
  }

  public static SoundNotification provideSoundNotification(WorkoutRunnerModule instance,
      Application app) {
    return Preconditions.checkNotNull(instance.provideSoundNotification(app), "Cannot return null from a non-@Nullable @Provides method");
  }
}
