/*
 * Assigns a TimerLogic to the timerLogic field of a TimerJournalFragment, through injectMembers
 * using the stored provider or through the static setter with an object already in hand.
 */
package ru.pritario.timer.presentation.ui.timer.journal;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.pritario.timer.domain.workoutrunner.TimerLogic;

public final class TimerJournalFragment_MembersInjector implements MembersInjector<TimerJournalFragment> {
  private final Provider<TimerLogic> timerLogicProvider;

  public TimerJournalFragment_MembersInjector(Provider<TimerLogic> timerLogicProvider) {
    this.timerLogicProvider = timerLogicProvider;
  }

  public static MembersInjector<TimerJournalFragment> create(
      Provider<TimerLogic> timerLogicProvider) {
    return new TimerJournalFragment_MembersInjector(timerLogicProvider);
  }

  @Override
  public void injectMembers(TimerJournalFragment instance) {
    // A fresh get() per injection; whether two fragments receive the same TimerLogic is decided by
    // the provider's scope, not here.
    injectTimerLogic(instance, timerLogicProvider.get());
  }

  public static void injectTimerLogic(TimerJournalFragment instance, TimerLogic timerLogic) {
    instance.timerLogic = timerLogic;
  }
}
