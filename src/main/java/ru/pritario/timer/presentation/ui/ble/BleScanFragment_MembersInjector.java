/*
 * Fills the two injected fields of a BleScanFragment. create stores two providers, and each
 * injectMembers call takes one value from each provider and hands it to the static setters, which
 * write the fragment's fields directly.
 */
package ru.pritario.timer.presentation.ui.ble;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.pritario.timer.data.db.SPProvider;
import ru.pritario.timer.presentation.service.timer.presenter.HrBleHandler;

@SuppressWarnings("ALL")
public final class BleScanFragment_MembersInjector implements MembersInjector<BleScanFragment> {
  private final Provider<SPProvider> spProvider;

  private final Provider<HrBleHandler> hrBleHandlerProvider;

  public BleScanFragment_MembersInjector(
      Provider<SPProvider> spProvider, Provider<HrBleHandler> hrBleHandlerProvider) {
    this.spProvider = spProvider;
    this.hrBleHandlerProvider = hrBleHandlerProvider;
  }

  public static MembersInjector<BleScanFragment> create(Provider<SPProvider> spProvider,
      Provider<HrBleHandler> hrBleHandlerProvider) {
    return new BleScanFragment_MembersInjector(spProvider, hrBleHandlerProvider);
  }

  @Override
  public void injectMembers(BleScanFragment instance) {
    // Each call asks the providers again, so every injected fragment gets whatever the providers
    // return at that moment.
    injectSp(instance, spProvider.get());
    injectHrBleHandler(instance, hrBleHandlerProvider.get());
  }

  /**
   * Writes the field directly, so the field must be visible from this package.
   */
  public static void injectSp(BleScanFragment instance, SPProvider sp) {
    instance.sp = sp;
  }

  public static void injectHrBleHandler(BleScanFragment instance, HrBleHandler hrBleHandler) {
    instance.hrBleHandler = hrBleHandler;
  }
}
