/*
 * Gives a RateAppBottomSheet its SPProvider: the provider passed to create is read on every
 * injectMembers call and the result is written to the sheet's sp field.
 */
package ru.pritario.timer.presentation.ui.rateapp;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.pritario.timer.data.db.SPProvider;

public final class RateAppBottomSheet_MembersInjector implements MembersInjector<RateAppBottomSheet> {
  private final Provider<SPProvider> spProvider;

  public RateAppBottomSheet_MembersInjector(Provider<SPProvider> spProvider) {
    this.spProvider = spProvider;
  }

  public static MembersInjector<RateAppBottomSheet> create(Provider<SPProvider> spProvider) {
    return new RateAppBottomSheet_MembersInjector(spProvider);
  }

  @Override
  public void injectMembers(RateAppBottomSheet instance) {
    injectSp(instance, spProvider.get());
  }

  /**
   * Plain field write with no check, so passing null leaves sp null.
   */
  public static void injectSp(RateAppBottomSheet instance, SPProvider sp) {
    instance.sp = sp;
  }
}
