/*
 * Fills the sp field of an EditProfileFragment that already exists with an SPProvider, so the
 * fragment gets this dependency after construction rather than through its constructor.
 */
package ru.pritario.timer.presentation.ui.profile;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.pritario.timer.data.db.SPProvider;

public final class EditProfileFragment_MembersInjector implements MembersInjector<EditProfileFragment> {
  private final Provider<SPProvider> spProvider;

  public EditProfileFragment_MembersInjector(Provider<SPProvider> spProvider) {
    this.spProvider = spProvider;
  }

  public static MembersInjector<EditProfileFragment> create(Provider<SPProvider> spProvider) {
    return new EditProfileFragment_MembersInjector(spProvider);
  }

  @Override
  public void injectMembers(EditProfileFragment instance) {
    // Each call asks the provider afresh. injectSp does a plain field write, so sp must be visible
    // from this package and stays unset until injectMembers runs.
    injectSp(instance, spProvider.get());
  }

  public static void injectSp(EditProfileFragment instance, SPProvider sp) {
    instance.sp = sp;
  }
}
