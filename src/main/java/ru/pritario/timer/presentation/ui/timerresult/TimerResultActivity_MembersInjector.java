/*
 * Sets the navigationHolder field of a TimerResultActivity from a stored NavigatorHolder provider
 * when injectMembers is called. The static injectNavigationHolder writes the field directly for
 * callers that already hold a NavigatorHolder.
 */
package ru.pritario.timer.presentation.ui.timerresult;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.terrakok.cicerone.NavigatorHolder;

public final class TimerResultActivity_MembersInjector implements MembersInjector<TimerResultActivity> {
  private final Provider<NavigatorHolder> navigationHolderProvider;

  public TimerResultActivity_MembersInjector(Provider<NavigatorHolder> navigationHolderProvider) {
    this.navigationHolderProvider = navigationHolderProvider;
  }

  public static MembersInjector<TimerResultActivity> create(
      Provider<NavigatorHolder> navigationHolderProvider) {
    return new TimerResultActivity_MembersInjector(navigationHolderProvider);
  }

  @Override
  public void injectMembers(TimerResultActivity instance) {
    // The provider is read on every call, not at construction, so the holder is whatever the
    // provider yields at injection time.
    injectNavigationHolder(instance, navigationHolderProvider.get());
  }

  public static void injectNavigationHolder(TimerResultActivity instance,
      NavigatorHolder navigationHolder) {
    instance.navigationHolder = navigationHolder;
  }
}
