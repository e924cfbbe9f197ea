/*
 * Fills the sp and resourceReader fields of a SettingsPresenter from two providers stored at
 * construction. injectMembers asks the SPProvider provider first and the ResourceReader provider
 * second, handing each value to its own static setter; the setters can also be called alone to set
 * one field.
 */
package ru.pritario.timer.presentation.ui.settings;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.pritario.core.resource.ResourceReader;
import ru.pritario.timer.data.db.SPProvider;

public final class SettingsPresenter_MembersInjector implements MembersInjector<SettingsPresenter> {
  private final Provider<SPProvider> spProvider;

  private final Provider<ResourceReader> resourceReaderProvider;

  public SettingsPresenter_MembersInjector(Provider<SPProvider> spProvider,
      Provider<ResourceReader> resourceReaderProvider) {
    this.spProvider = spProvider;
    this.resourceReaderProvider = resourceReaderProvider;
  }

  public static MembersInjector<SettingsPresenter> create(Provider<SPProvider> spProvider,
      Provider<ResourceReader> resourceReaderProvider) {
    return new SettingsPresenter_MembersInjector(spProvider, resourceReaderProvider);
  }

  @Override
  public void injectMembers(SettingsPresenter instance) {
    injectSp(instance, spProvider.get());
    injectResourceReader(instance, resourceReaderProvider.get());
  }

  public static void injectSp(SettingsPresenter instance, SPProvider sp) {
    instance.sp = sp;
  }

  /**
   * Only a field write; the reader it receives is neither read nor checked.
   */
  public static void injectResourceReader(SettingsPresenter instance,
      ResourceReader resourceReader) {
    instance.resourceReader = resourceReader;
  }
}
