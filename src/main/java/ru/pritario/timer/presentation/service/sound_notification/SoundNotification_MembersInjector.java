/*
 * Supplies a SoundNotification with two dependencies after it is constructed: an SPProvider goes
 * into the sp field and a SoundSettingsInteractor into the interactor field. injectMembers() takes
 * one value from each provider, sp first, and assigns the values through the static setters. Each
 * setter writes its field directly and can also be used alone with a ready value.
 */
package ru.pritario.timer.presentation.service.sound_notification;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.pritario.timer.data.db.SPProvider;
import ru.pritario.timer.presentation.ui.sound_settings.interactor.SoundSettingsInteractor;

public final class SoundNotification_MembersInjector implements MembersInjector<SoundNotification> {
  /**
   * Despite its name, this field holds a Provider that yields SPProvider values, not an SPProvider
   * itself.
   */
  private final Provider<SPProvider> spProvider;

  private final Provider<SoundSettingsInteractor> interactorProvider;

  public SoundNotification_MembersInjector(Provider<SPProvider> spProvider,
      Provider<SoundSettingsInteractor> interactorProvider) {
    this.spProvider = spProvider;
    this.interactorProvider = interactorProvider;
  }

  public static MembersInjector<SoundNotification> create(Provider<SPProvider> spProvider,
      Provider<SoundSettingsInteractor> interactorProvider) {
    return new SoundNotification_MembersInjector(spProvider, interactorProvider);
  }

  @Override
  public void injectMembers(SoundNotification instance) {
    injectSp(instance, spProvider.get());
    injectInteractor(instance, interactorProvider.get());
  }

  public static void injectSp(SoundNotification instance, SPProvider sp) {
    instance.sp = sp;
  }

  public static void injectInteractor(SoundNotification instance,
      SoundSettingsInteractor interactor) {
    instance.interactor = interactor;
  }
}
