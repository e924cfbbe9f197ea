/*
 * Gives a VibrationSettingsFragment its SPProvider, taken from the stored provider in
 * injectMembers or passed straight to the static injectSp.
 */
package ru.pritario.timer.presentation.ui.vibrationsettings;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.pritario.timer.data.db.SPProvider;

public final class VibrationSettingsFragment_MembersInjector implements MembersInjector<VibrationSettingsFragment> {
  private final Provider<SPProvider> spProvider;

  public VibrationSettingsFragment_MembersInjector(Provider<SPProvider> spProvider) {
    this.spProvider = spProvider;
  }

  public static MembersInjector<VibrationSettingsFragment> create(
      Provider<SPProvider> spProvider) {
    return new VibrationSettingsFragment_MembersInjector(spProvider);
  }

  @Override
  public void injectMembers(VibrationSettingsFragment instance) {
    // One get() per injection; calling injectMembers again overwrites sp with whatever the
    // provider returns at that time.
    injectSp(instance, spProvider.get());
  }

  public static void injectSp(VibrationSettingsFragment instance, SPProvider sp) {
    instance.sp = sp;
  }
}
