/*
 * Dagger member injection for MainPresenter. The constructor stores one provider for each @Inject
 * field of the presenter. injectMembers then fetches a value from each provider and assigns it
 * through the matching static inject method. Fields are set in declaration order, sp first and
 * interactor last. A provider that throws ends the pass and leaves the rest of the fields unset.
 * Each static inject method writes a single field, so a caller that already has a value can set
 * just that field.
 */
package ru.pritario.timer.presentation.ui.main;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.solovyev.android.checkout.Billing;
import ru.pritario.timer.data.datasource.ProgramProvider;
import ru.pritario.timer.data.db.AppDB;
import ru.pritario.timer.data.db.DBPreset;
import ru.pritario.timer.data.db.SPProvider;
import ru.pritario.timer.domain.interactor.AchivesInteractor;
import ru.pritario.timer.domain.interactor.MainActivityInteractor;
import ru.pritario.timer.domain.strides.StridesService;
import ru.pritario.timer.infrastructure.coroutines.dispatchers.Dispatcher;
import ru.terrakok.cicerone.Router;

/**
 * Sets the injected fields on a MainPresenter that already exists.
 */
public final class MainPresenter_MembersInjector implements MembersInjector<MainPresenter> {
  private final Provider<SPProvider> spProvider;

  private final Provider<Billing> billingProvider;

  private final Provider<AppDB> appDBProvider;

  private final Provider<Router> routerProvider;

  private final Provider<ProgramProvider> programProviderProvider;

  private final Provider<AchivesInteractor> achiveInteractorProvider;

  private final Provider<StridesService> stridesServiceProvider;

  private final Provider<Dispatcher> dispatcherProvider;

  private final Provider<DBPreset> dbPresetProvider;

  private final Provider<MainActivityInteractor> interactorProvider;

  /**
   * The ten parameters follow MainPresenter's field order. All ten types differ, so a swapped
   * argument fails to compile.
   */
  public MainPresenter_MembersInjector(Provider<SPProvider> spProvider, Provider<Billing> billingProvider, Provider<AppDB> appDBProvider, Provider<Router> routerProvider, Provider<ProgramProvider> programProviderProvider, Provider<AchivesInteractor> achiveInteractorProvider, Provider<StridesService> stridesServiceProvider, Provider<Dispatcher> dispatcherProvider, Provider<DBPreset> dbPresetProvider, Provider<MainActivityInteractor> interactorProvider) {
    this.spProvider = spProvider;
    this.billingProvider = billingProvider;
    this.appDBProvider = appDBProvider;
    this.routerProvider = routerProvider;
    this.programProviderProvider = programProviderProvider;
    this.achiveInteractorProvider = achiveInteractorProvider;
    this.stridesServiceProvider = stridesServiceProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.dbPresetProvider = dbPresetProvider;
    this.interactorProvider = interactorProvider;
  }

  /**
   * A static factory, equal to the constructor and taking its arguments in the same order.
   */
  public static MembersInjector<MainPresenter> create(Provider<SPProvider> spProvider, Provider<Billing> billingProvider, Provider<AppDB> appDBProvider, Provider<Router> routerProvider, Provider<ProgramProvider> programProviderProvider, Provider<AchivesInteractor> achiveInteractorProvider, Provider<StridesService> stridesServiceProvider, Provider<Dispatcher> dispatcherProvider, Provider<DBPreset> dbPresetProvider, Provider<MainActivityInteractor> interactorProvider) {
    return new MainPresenter_MembersInjector(spProvider, billingProvider, appDBProvider, routerProvider, programProviderProvider, achiveInteractorProvider, stridesServiceProvider, dispatcherProvider, dbPresetProvider, interactorProvider);
  }

  /**
   * MainPresenter's onFirstViewAttach reads sp, dispatcher and dbPreset, and its navigation
   * methods read router, so this pass must finish before the view first attaches.
   */
  @Override
  public void injectMembers(MainPresenter instance) {
    injectSp(instance, spProvider.get());
    injectBilling(instance, billingProvider.get());
    injectAppDB(instance, appDBProvider.get());
    injectRouter(instance, routerProvider.get());
    injectProgramProvider(instance, programProviderProvider.get());
    // This interactor backs checkAchives, which reads the achievements to show and marks the shown
    // one by id.
    injectAchiveInteractor(instance, achiveInteractorProvider.get());
    injectStridesService(instance, stridesServiceProvider.get());
    // One Dispatcher supplies both the scope and the io context that MainPresenter uses for the
    // preset work.
    injectDispatcher(instance, dispatcherProvider.get());
    injectDbPreset(instance, dbPresetProvider.get());
    injectInteractor(instance, interactorProvider.get());
  }

  public static void injectSp(MainPresenter instance, SPProvider sp) {
    instance.sp = sp;
  }

  public static void injectBilling(MainPresenter instance, Billing billing) {
    instance.billing = billing;
  }

  public static void injectAppDB(MainPresenter instance, AppDB appDB) {
    instance.appDB = appDB;
  }

  public static void injectRouter(MainPresenter instance, Router router) {
    instance.router = router;
  }

  public static void injectProgramProvider(MainPresenter instance, ProgramProvider programProvider) {
    instance.programProvider = programProvider;
  }

  public static void injectAchiveInteractor(MainPresenter instance, AchivesInteractor achiveInteractor) {
    instance.achiveInteractor = achiveInteractor;
  }

  public static void injectStridesService(MainPresenter instance, StridesService stridesService) {
    instance.stridesService = stridesService;
  }

  public static void injectDispatcher(MainPresenter instance, Dispatcher dispatcher) {
    instance.dispatcher = dispatcher;
  }

  public static void injectDbPreset(MainPresenter instance, DBPreset dbPreset) {
    instance.dbPreset = dbPreset;
  }

  /**
   * MainPresenter.updateOpenPrograms calls openPurchases on this interactor.
   */
  public static void injectInteractor(MainPresenter instance, MainActivityInteractor interactor) {
    instance.interactor = interactor;
  }
}
