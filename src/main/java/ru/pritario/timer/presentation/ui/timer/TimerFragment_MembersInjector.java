/*
 * Fills five fields of a TimerFragment from five Dagger providers: SPProvider, RemoteConfig,
 * HrBleHandler, TimerLogic and Router. injectMembers asks each provider once per call, in a fixed
 * order, and hands each value to a static setter that only assigns the matching field, so the
 * setters can also be called directly with ready objects. Nothing is cached here; whether repeated
 * injections share instances depends on how each provider is scoped.
 */
package ru.pritario.timer.presentation.ui.timer;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.pritario.timer.data.db.RemoteConfig;
import ru.pritario.timer.data.db.SPProvider;
import ru.pritario.timer.domain.workoutrunner.TimerLogic;
import ru.pritario.timer.presentation.service.timer.presenter.HrBleHandler;
import ru.terrakok.cicerone.Router;

public final class TimerFragment_MembersInjector implements MembersInjector<TimerFragment> {
  private final Provider<SPProvider> spProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  private final Provider<HrBleHandler> hrBleHandlerProvider;

  private final Provider<TimerLogic> timerLogicProvider;

  private final Provider<Router> routerProvider;

  /**
   * Keeps the providers unresolved; no dependency is created until injectMembers runs.
   */
  public TimerFragment_MembersInjector(Provider<SPProvider> spProvider,
      Provider<RemoteConfig> remoteConfigProvider, Provider<HrBleHandler> hrBleHandlerProvider,
      Provider<TimerLogic> timerLogicProvider, Provider<Router> routerProvider) {
    this.spProvider = spProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.hrBleHandlerProvider = hrBleHandlerProvider;
    this.timerLogicProvider = timerLogicProvider;
    this.routerProvider = routerProvider;
  }

  public static MembersInjector<TimerFragment> create(Provider<SPProvider> spProvider,
      Provider<RemoteConfig> remoteConfigProvider, Provider<HrBleHandler> hrBleHandlerProvider,
      Provider<TimerLogic> timerLogicProvider, Provider<Router> routerProvider) {
    return new TimerFragment_MembersInjector(spProvider, remoteConfigProvider, hrBleHandlerProvider, timerLogicProvider, routerProvider);
  }

  @Override
  public void injectMembers(TimerFragment instance) {
    // Providers are queried from SPProvider first to Router last; if one throws, the fields after
    // it are left unassigned, so a failed injection can leave the fragment partly wired.
    injectSp(instance, spProvider.get());
    injectRemoteConfig(instance, remoteConfigProvider.get());
    injectHrBleHandler(instance, hrBleHandlerProvider.get());
    injectTimerLogic(instance, timerLogicProvider.get());
    injectRouter(instance, routerProvider.get());
  }

  /**
   * Each setter assigns one field and nothing else, so calling one alone changes only that field.
   */
  public static void injectSp(TimerFragment instance, SPProvider sp) {
    instance.sp = sp;
  }

  public static void injectRemoteConfig(TimerFragment instance, RemoteConfig remoteConfig) {
    instance.remoteConfig = remoteConfig;
  }

  public static void injectHrBleHandler(TimerFragment instance, HrBleHandler hrBleHandler) {
    instance.hrBleHandler = hrBleHandler;
  }

  public static void injectTimerLogic(TimerFragment instance, TimerLogic timerLogic) {
    instance.timerLogic = timerLogic;
  }

  public static void injectRouter(TimerFragment instance, Router router) {
    instance.router = router;
  }
}
