/*
 * Fills three fields of a TimerResultPresenter, interactor, sp and router, from providers held
 * since construction, through Dagger's MembersInjector interface. injectMembers reads each
 * provider once per call and assigns through the static inject methods, which can also be called
 * on their own to set a single field.
 */
package ru.pritario.timer.presentation.ui.timerresult;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.pritario.timer.data.db.SPProvider;
import ru.terrakok.cicerone.Router;

public final class TimerResultPresenter_MembersInjector implements MembersInjector<TimerResultPresenter> {
  private final Provider<TimerResultInteractor> interactorProvider;

  private final Provider<SPProvider> spProvider;

  private final Provider<Router> routerProvider;

  public TimerResultPresenter_MembersInjector(Provider<TimerResultInteractor> interactorProvider,
      Provider<SPProvider> spProvider, Provider<Router> routerProvider) {
    this.interactorProvider = interactorProvider;
    this.spProvider = spProvider;
    this.routerProvider = routerProvider;
  }

  public static MembersInjector<TimerResultPresenter> create(
      Provider<TimerResultInteractor> interactorProvider, Provider<SPProvider> spProvider,
      Provider<Router> routerProvider) {
    return new TimerResultPresenter_MembersInjector(interactorProvider, spProvider, routerProvider);
  }

  @Override
  public void injectMembers(TimerResultPresenter instance) {
    // Fields are set in the order interactor, sp, router. If one provider's get throws, the fields
    // after it keep their previous values.
    injectInteractor(instance, interactorProvider.get());
    injectSp(instance, spProvider.get());
    injectRouter(instance, routerProvider.get());
  }

  public static void injectInteractor(TimerResultPresenter instance,
      TimerResultInteractor interactor) {
    instance.interactor = interactor;
  }

  public static void injectSp(TimerResultPresenter instance, SPProvider sp) {
    instance.sp = sp;
  }

  public static void injectRouter(TimerResultPresenter instance, Router router) {
    instance.router = router;
  }
}
