/*
 * Fills four fields of a ProfileCabinetPresenter after the presenter already exists: its cabinet
 * interactor, a StridesInteractor, a MeasuresInteractor and the Cicerone navigation Router.
 * injectMembers resolves each provider and hands the value to a static setter for that field.
 * Those setters are public, so one field can be set alone without a provider. Fields are written
 * directly, so they must be visible from this package.
 */
package ru.pritario.timer.presentation.ui.profile;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.pritario.timer.domain.interactor.MeasuresInteractor;
import ru.pritario.timer.domain.interactor.StridesInteractor;
import ru.terrakok.cicerone.Router;

public final class ProfileCabinetPresenter_MembersInjector implements MembersInjector<ProfileCabinetPresenter> {
  private final Provider<ProfileCabinetInteractor> interactorProvider;

  private final Provider<StridesInteractor> stridesInteractorProvider;

  private final Provider<MeasuresInteractor> measuresInteractorProvider;

  private final Provider<Router> routerProvider;

  public ProfileCabinetPresenter_MembersInjector(Provider<ProfileCabinetInteractor> interactorProvider,
      Provider<StridesInteractor> stridesInteractorProvider,
      Provider<MeasuresInteractor> measuresInteractorProvider,
      Provider<Router> routerProvider) {
    this.interactorProvider = interactorProvider;
    this.stridesInteractorProvider = stridesInteractorProvider;
    this.measuresInteractorProvider = measuresInteractorProvider;
    this.routerProvider = routerProvider;
  }

  public static MembersInjector<ProfileCabinetPresenter> create(
      Provider<ProfileCabinetInteractor> interactorProvider,
      Provider<StridesInteractor> stridesInteractorProvider,
      Provider<MeasuresInteractor> measuresInteractorProvider, Provider<Router> routerProvider) {
    return new ProfileCabinetPresenter_MembersInjector(interactorProvider, stridesInteractorProvider, measuresInteractorProvider, routerProvider);
  }

  @Override
  public void injectMembers(ProfileCabinetPresenter instance) {
    // The order here is fixed: interactor, strides, measures, router. Each field is set before the
    // next provider is queried, so if a later provider throws, the earlier fields stay assigned
    // and the rest stay untouched.
    injectInteractor(instance, interactorProvider.get());
    injectStridesInteractor(instance, stridesInteractorProvider.get());
    injectMeasuresInteractor(instance, measuresInteractorProvider.get());
    injectRouter(instance, routerProvider.get());
  }

  public static void injectInteractor(ProfileCabinetPresenter instance,
      ProfileCabinetInteractor interactor) {
    instance.interactor = interactor;
  }

  public static void injectStridesInteractor(ProfileCabinetPresenter instance,
      StridesInteractor stridesInteractor) {
    instance.stridesInteractor = stridesInteractor;
  }

  public static void injectMeasuresInteractor(ProfileCabinetPresenter instance,
      MeasuresInteractor measuresInteractor) {
    instance.measuresInteractor = measuresInteractor;
  }

  /**
   * Plain assignment that replaces any Router the presenter already holds.
   */
  public static void injectRouter(ProfileCabinetPresenter instance, Router router) {
    instance.router = router;
  }
}
