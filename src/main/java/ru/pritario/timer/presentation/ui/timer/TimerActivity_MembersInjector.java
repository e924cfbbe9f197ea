/*
 * Fills the sp and remoteConfig fields of an existing TimerActivity from two javax.inject
 * providers, through Dagger's MembersInjector interface. The providers are stored at construction
 * and are queried only when injectMembers runs.
 */
package ru.pritario.timer.presentation.ui.timer;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.pritario.timer.data.db.RemoteConfig;
import ru.pritario.timer.data.db.SPProvider;

public final class TimerActivity_MembersInjector implements MembersInjector<TimerActivity> {
  private final Provider<SPProvider> spProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  public TimerActivity_MembersInjector(Provider<SPProvider> spProvider,
      Provider<RemoteConfig> remoteConfigProvider) {
    this.spProvider = spProvider;
    this.remoteConfigProvider = remoteConfigProvider;
  }

  public static MembersInjector<TimerActivity> create(Provider<SPProvider> spProvider,
      Provider<RemoteConfig> remoteConfigProvider) {
    return new TimerActivity_MembersInjector(spProvider, remoteConfigProvider);
  }

  @Override
  public void injectMembers(TimerActivity instance) {
    // Each call asks the providers anew, so values come from whatever they yield at injection
    // time. If spProvider.get throws, remoteConfig stays unassigned.
    injectSp(instance, spProvider.get());
    injectRemoteConfig(instance, remoteConfigProvider.get());
  }

  public static void injectSp(TimerActivity instance, SPProvider sp) {
    instance.sp = sp;
  }

  public static void injectRemoteConfig(TimerActivity instance, RemoteConfig remoteConfig) {
    instance.remoteConfig = remoteConfig;
  }
}
