/*
 * Wires the app's object graph: the Builder collects six modules, of which only AppModule is
 * required, and the constructor hands them to initialize. initialize creates one Provider per
 * dependency in dependency order, and wraps most of them in DoubleCheck so each yields a single
 * shared instance. The inject methods then fill fields of activities, fragments, presenters and
 * the runner service through their members injectors. Scoped objects come from those providers,
 * while interactors and preference wrappers are built anew on each call.
 * WorkoutEditorComponentImpl reads the same providers, so editor screens share the Router, the
 * workout constructor store and the other singletons with the rest of the app.
 */
package ru.pritario.timer.di;

import analytics.Analytics;

import android.app.Application;
import android.content.Context;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.solovyev.android.checkout.Billing;

import ru.pritario.core.resource.ResourceReader;
import ru.pritario.timer.data.AppSettingsRepository;
import ru.pritario.timer.data.datasource.ProgramProvider;
import ru.pritario.timer.data.datasource.ResStorage;
import ru.pritario.timer.data.db.AppDB;
import ru.pritario.timer.data.db.DBPreset;
import ru.pritario.timer.data.db.SPProvider;
import ru.pritario.timer.di.editor.WorkoutEditorComponent;
import ru.pritario.timer.di.editor.WorkoutEditorModule;
import ru.pritario.timer.di.module.AppModule;
import ru.pritario.timer.di.module.AppModule_ProvideAnalyticsFactory;
import ru.pritario.timer.di.module.AppModule_ProvideAppDBFactory;
import ru.pritario.timer.di.module.AppModule_ProvideApplicationFactory;
import ru.pritario.timer.di.module.AppModule_ProvideBillingFactory;
import ru.pritario.timer.di.module.AppModule_ProvideContextFactory;
import ru.pritario.timer.di.module.AppModule_ProvideDbPresetFactory;
import ru.pritario.timer.di.module.AppModule_ProvideDispatcherFactory;
import ru.pritario.timer.di.module.AppModule_ProvideEditorServiceFactory;
import ru.pritario.timer.di.module.AppModule_ProvidePrefFactory;
import ru.pritario.timer.di.module.AppModule_ProvideProgramFactory;
import ru.pritario.timer.di.module.AppModule_ProvideRemoteConfigFactory;
import ru.pritario.timer.di.module.AppModule_ProvideResStorageFactory;
import ru.pritario.timer.di.module.AppModule_ProvideResourceReaderFactory;
import ru.pritario.timer.di.module.DomainModule;
import ru.pritario.timer.di.module.DomainModule_ProvideAchiveServiceFactory;
import ru.pritario.timer.di.module.DomainModule_ProvideBackupServiceFactory;
import ru.pritario.timer.di.module.DomainModule_ProvideFullProfileUseCaseFactory;
import ru.pritario.timer.di.module.DomainModule_ProvideIntegrationServiceFactory;
import ru.pritario.timer.di.module.DomainModule_ProvideLabelsServiceFactory;
import ru.pritario.timer.di.module.DomainModule_ProvideProfileServiceFactory;
import ru.pritario.timer.di.module.DomainModule_ProvideProgramsServiceFactory;
import ru.pritario.timer.di.module.DomainModule_ProvideStridesServiceFactory;
import ru.pritario.timer.di.module.DomainModule_ProvideWorkoutResultsFactory;
import ru.pritario.timer.di.module.DomainModule_ProvideWorkoutServiceFactory;
import ru.pritario.timer.di.module.LocationModule;
import ru.pritario.timer.di.module.LocationModule_ProvideLocationServiceFactory;
import ru.pritario.timer.di.module.NavigationModule;
import ru.pritario.timer.di.module.NavigationModule_ProvideCiceroneFactory;
import ru.pritario.timer.di.module.NavigationModule_ProvideFactory;
import ru.pritario.timer.di.module.NavigationModule_ProvideNavigatorHolderFactory;
import ru.pritario.timer.di.module.RepositoryModule;
import ru.pritario.timer.di.module.RepositoryModule_ProvideAchiveRepositoryFactory;
import ru.pritario.timer.di.module.RepositoryModule_ProvideLabelRepositoryFactory;
import ru.pritario.timer.di.module.RepositoryModule_ProvideMeasuresRepositoryFactory;
import ru.pritario.timer.di.module.RepositoryModule_ProvideProgramRepositoryFactory;
import ru.pritario.timer.di.module.RepositoryModule_ProvideRepositoryFactory;
import ru.pritario.timer.di.module.RepositoryModule_ProvideStridesRepositoryNewFactory;
import ru.pritario.timer.di.module.RepositoryModule_ProvideWorkoutResultRepositoryFactory;
import ru.pritario.timer.di.module.RepositoryModule_ProviderTimerRepositoryFactory;
import ru.pritario.timer.di.module.WorkoutRunnerModule;
import ru.pritario.timer.di.module.WorkoutRunnerModule_HrBleHandlerFactory;
import ru.pritario.timer.di.module.WorkoutRunnerModule_ProvideRunnerLifecycleDelegateFactory;
import ru.pritario.timer.di.module.WorkoutRunnerModule_ProvideSoundNotificationFactory;
import ru.pritario.timer.di.module.WorkoutRunnerModule_ProvideWorkoutRunnerServiceFactory;
import ru.pritario.timer.domain.achive.AchiveRepository;
import ru.pritario.timer.domain.achive.AchiveService;
import ru.pritario.timer.domain.backup.BackupService;
import ru.pritario.timer.domain.integration.IntegrationService;
import ru.pritario.timer.domain.interactor.AchivesInteractor;
import ru.pritario.timer.domain.interactor.MainActivityInteractor;
import ru.pritario.timer.domain.label.LabelRepository;
import ru.pritario.timer.domain.label.LabelService;
import ru.pritario.timer.domain.location.RouteTrackingService;
import ru.pritario.timer.domain.profile.FullProfileUseCase;
import ru.pritario.timer.domain.profile.ProfileRepository;
import ru.pritario.timer.domain.profile.ProfileRepository_Factory;
import ru.pritario.timer.domain.profile.ProfileService;
import ru.pritario.timer.domain.programs.ProgramRepository;
import ru.pritario.timer.domain.programs.ProgramService;
import ru.pritario.timer.domain.strides.MeasuresRepository;
import ru.pritario.timer.domain.strides.StridesRep;
import ru.pritario.timer.domain.strides.StridesService;
import ru.pritario.timer.domain.viewmodel.ViewModelFactoryProvider;
import ru.pritario.timer.domain.workout.WorkoutRepository;
import ru.pritario.timer.domain.workout.WorkoutService;
import ru.pritario.timer.domain.workoutconstructor.WorkoutConstructorStore;
import ru.pritario.timer.domain.workoutimageshare.ImageShareService;
import ru.pritario.timer.domain.workoutresults.WorkoutResultRepository;
import ru.pritario.timer.domain.workoutresults.WorkoutResultsService;
import ru.pritario.timer.domain.workoutrunner.TimerLogic;
import ru.pritario.timer.domain.workoutrunner.WorkoutRunnerLifecycleDelegate;
import ru.pritario.timer.infrastructure.coroutines.dispatchers.Dispatcher;
import ru.pritario.timer.presentation.label.edit.LabelListInteractor;
import ru.pritario.timer.presentation.label.edit.LabelListPresenter;
import ru.pritario.timer.presentation.label.edit.LabelListPresenter_MembersInjector;
import ru.pritario.timer.presentation.label.select.LabelSelectorInteractor;
import ru.pritario.timer.presentation.label.select.LabelSelectorPresenter;
import ru.pritario.timer.presentation.label.select.LabelSelectorPresenter_MembersInjector;
import ru.pritario.timer.presentation.service.sound_notification.SoundNotification;
import ru.pritario.timer.presentation.service.sound_notification.SoundNotification_MembersInjector;
import ru.pritario.timer.presentation.service.timer.WorkoutRunnerService;
import ru.pritario.timer.presentation.service.timer.WorkoutRunnerService_MembersInjector;
import ru.pritario.timer.presentation.service.timer.presenter.HrBleHandler;
import ru.pritario.timer.presentation.ui.achive.AchivesPresenter;
import ru.pritario.timer.presentation.ui.achive.AchivesPresenter_MembersInjector;
import ru.pritario.timer.presentation.ui.backup.BackupInteractor;
import ru.pritario.timer.presentation.ui.backup.BackupPresenter;
import ru.pritario.timer.presentation.ui.backup.BackupPresenter_MembersInjector;
import ru.pritario.timer.presentation.ui.ble.BleScanFragment;
import ru.pritario.timer.presentation.ui.ble.BleScanFragment_MembersInjector;
import ru.pritario.timer.presentation.ui.debug.DebugFragment;
import ru.pritario.timer.presentation.ui.debug.DebugFragment_MembersInjector;
import ru.pritario.timer.presentation.ui.integration.IntegrationSettingsInteractor;
import ru.pritario.timer.presentation.ui.integration.IntegrationSettingsPresenter;
import ru.pritario.timer.presentation.ui.integration.IntegrationSettingsPresenter_MembersInjector;
import ru.pritario.timer.presentation.ui.main.MainActivity;
import ru.pritario.timer.presentation.ui.main.MainActivity_MembersInjector;
import ru.pritario.timer.presentation.ui.main.MainPresenter;
import ru.pritario.timer.presentation.ui.main.MainPresenter_MembersInjector;
import ru.pritario.timer.presentation.ui.main.navigation.MainNavigationFragment;
import ru.pritario.timer.presentation.ui.main.navigation.MainNavigationInteractor;
import ru.pritario.timer.presentation.ui.main.navigation.MainNavigationPresenter;
import ru.pritario.timer.presentation.ui.main.navigation.MainNavigationPresenter_MembersInjector;
import ru.pritario.timer.presentation.ui.main.timers.TimersAndCatalogInteractor;
import ru.pritario.timer.presentation.ui.main.timers.TimersAndCatalogPresenter;
import ru.pritario.timer.presentation.ui.main.timers.TimersAndCatalogPresenter_MembersInjector;
import ru.pritario.timer.presentation.ui.openpro.OpenProInteractor;
import ru.pritario.timer.presentation.ui.openpro.OpenProPresenter;
import ru.pritario.timer.presentation.ui.openpro.OpenProPresenter_MembersInjector;
import ru.pritario.timer.presentation.ui.openprogram.OpenProgramInteractor;
import ru.pritario.timer.presentation.ui.openprogram.OpenProgramPresenter;
import ru.pritario.timer.presentation.ui.openprogram.OpenProgramPresenter_MembersInjector;
import ru.pritario.timer.presentation.ui.profile.profilecabinet.ProfileCabinetFragment;
import ru.pritario.timer.presentation.ui.profile.profilecabinet.ProfileCabinetFragment_MembersInjector;
import ru.pritario.timer.presentation.ui.profiledetail.ProfileDetailFragment;
import ru.pritario.timer.presentation.ui.profiledetail.ProfileDetailFragment_MembersInjector;
import ru.pritario.timer.presentation.ui.programexercises.ProgramExercisesInteractor;
import ru.pritario.timer.presentation.ui.programexercises.ProgramExercisesPresenter;
import ru.pritario.timer.presentation.ui.programexercises.ProgramExercisesPresenter_MembersInjector;
import ru.pritario.timer.presentation.ui.programs.ProgramsInteractor;
import ru.pritario.timer.presentation.ui.programs.presenter.ProgramsPresenter;
import ru.pritario.timer.presentation.ui.programs.presenter.ProgramsPresenter_MembersInjector;
import ru.pritario.timer.presentation.ui.rateapp.RateAppBottomSheet;
import ru.pritario.timer.presentation.ui.rateapp.RateAppBottomSheet_MembersInjector;
import ru.pritario.timer.presentation.ui.settings.SettingsFragment;
import ru.pritario.timer.presentation.ui.settings.SettingsFragment_MembersInjector;
import ru.pritario.timer.presentation.ui.settings.SettingsPresenter;
import ru.pritario.timer.presentation.ui.settings.SettingsPresenter_MembersInjector;
import ru.pritario.timer.presentation.ui.sound_settings.SoundSettingsPresenter;
import ru.pritario.timer.presentation.ui.sound_settings.SoundSettingsPresenter_MembersInjector;
import ru.pritario.timer.presentation.ui.sound_settings.interactor.SoundSettingsInteractor;
import ru.pritario.timer.presentation.ui.strides.detail.StridesDetailFragment;
import ru.pritario.timer.presentation.ui.strides.detail.StridesDetailFragment_MembersInjector;
import ru.pritario.timer.presentation.ui.strides.editor.StridesEditorFragment;
import ru.pritario.timer.presentation.ui.strides.editor.StridesEditorFragment_MembersInjector;
import ru.pritario.timer.presentation.ui.timer.TimerFragment;
import ru.pritario.timer.presentation.ui.timer.TimerFragment_MembersInjector;
import ru.pritario.timer.presentation.ui.timer.journal.TimerJournalFragment;
import ru.pritario.timer.presentation.ui.timer.journal.TimerJournalFragment_MembersInjector;
import ru.pritario.timer.presentation.ui.timerresult.share.TimerResultShareInteractor;
import ru.pritario.timer.presentation.ui.timerresult.share.TimerResultSharePresenter;
import ru.pritario.timer.presentation.ui.timerresult.share.TimerResultSharePresenter_MembersInjector;
import ru.pritario.timer.presentation.ui.vibrationsettings.VibrationSettingsFragment;
import ru.pritario.timer.presentation.ui.vibrationsettings.VibrationSettingsFragment_MembersInjector;
import ru.pritario.timer.presentation.ui.workoutdetail.WorkoutDetailInteractor;
import ru.pritario.timer.presentation.ui.workoutdetail.WorkoutDetailPresenter;
import ru.pritario.timer.presentation.ui.workoutdetail.WorkoutDetailPresenter_MembersInjector;
import ru.pritario.timer.presentation.ui.workouteditor.WorkoutEditorActivity;
import ru.pritario.timer.presentation.ui.workouteditor.WorkoutEditorActivity_MembersInjector;
import ru.pritario.timer.presentation.ui.workouteditor.editor.WorkoutEditorInteractor;
import ru.pritario.timer.presentation.ui.workouteditor.editor.WorkoutEditorPresenter;
import ru.pritario.timer.presentation.ui.workouteditor.editor.WorkoutEditorPresenter_MembersInjector;
import ru.pritario.timer.presentation.ui.workouteditor.seteditor.SetEditorInteractor;
import ru.pritario.timer.presentation.ui.workouteditor.seteditor.SetEditorPresenter;
import ru.pritario.timer.presentation.ui.workouteditor.seteditor.SetEditorPresenter_MembersInjector;
import ru.pritario.timer.presentation.ui.workouthistory.WorkoutHistoryFragment;
import ru.pritario.timer.presentation.ui.workouthistory.WorkoutHistoryInteractor;
import ru.pritario.timer.presentation.ui.workouthistory.WorkoutHistoryPresenter;
import ru.pritario.timer.presentation.ui.workouthistory.WorkoutHistoryPresenter_MembersInjector;
import ru.pritario.timer.presentation.ui.workoutlist.WorkoutListInteractor;
import ru.pritario.timer.presentation.ui.workoutlist.WorkoutListPresenter;
import ru.pritario.timer.presentation.ui.workoutlist.WorkoutListPresenter_MembersInjector;
import ru.terrakok.cicerone.Cicerone;
import ru.terrakok.cicerone.NavigatorHolder;
import ru.terrakok.cicerone.Router;

/**
 * Implements AppComponent, so callers obtain field injection and the view-model factory without
 * seeing how objects are built. Because the constructor is private, instances come only from
 * builder().build().
 */
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class DaggerAppComponent implements AppComponent {
    // Kept after construction because getSPProvider, getProgramProvider, getResourceReader,
    // getResStorage and the remote-config lookups call AppModule factory methods directly, not
    // through a stored provider.
    private final AppModule appModule;
    
    // Kept only for getWorkoutRunnerLifecycleDelegate, which calls the module directly. The
    // repository, domain, navigation and location modules are not stored as fields; only the
    // factories built in initialize hold them.
    private final WorkoutRunnerModule workoutRunnerModule;
    
    // Cached application object. Most app-level factories in initialize, and the direct AppModule
    // calls in the getters, take it from here.
    private Provider<Application> provideApplicationProvider;
    
    private Provider<Context> provideContextProvider;
    
    // Not wrapped in DoubleCheck, so every get() asks AppModule for preferences again. The
    // integration service, profile repository, workout results service and settings repository
    // each receive whatever that call returns when they are built.
    private Provider<SPProvider> providePrefProvider;
    
    private Provider<IntegrationService> provideIntegrationServiceProvider;
    
    private Provider<StridesService> provideStridesServiceProvider;
    
    private Provider<ProfileService> provideProfileServiceProvider;
    
    private Provider<AchiveRepository> provideAchiveRepositoryProvider;
    
    private Provider<Analytics> provideAnalyticsProvider;
    
    private Provider<AchiveService> provideAchiveServiceProvider;
    
    private Provider<Dispatcher> provideDispatcherProvider;
    
    // Single Cicerone from which both the Router and the NavigatorHolder are derived. This is what
    // lets Router commands issued by presenters reach the navigator an activity has set on that
    // holder.
    private Provider<Cicerone<Router>> provideCiceroneProvider;
    
    // The shared Router taken from that Cicerone. Nearly every presenter and fragment injected
    // here receives this one object.
    private Provider<Router> provideProvider;
    
    private Provider<ProgramProvider> provideProgramProvider;
    
    private Provider<ProgramRepository> provideProgramRepositoryProvider;
    
    private Provider<ProgramService> provideProgramsServiceProvider;
    
    // One WorkoutConstructorStore is shared by ViewModelFactoryProvider and by both interactors in
    // WorkoutEditorComponentImpl, so all of them operate on the same store object.
    private Provider<WorkoutConstructorStore> provideEditorServiceProvider;
    
    private Provider<WorkoutResultRepository> provideWorkoutResultRepositoryProvider;
    
    // Unscoped, so each read asks DomainModule again. Within this class it is handed only to the
    // workout results factory, which is cached, so the use case is requested once when that
    // service is first built.
    private Provider<FullProfileUseCase> provideFullProfileUseCaseProvider;
    
    private Provider<WorkoutResultsService> provideWorkoutResultsProvider;
    
    private Provider<AppDB> provideAppDBProvider;
    
    private Provider<AppSettingsRepository> provideRepositoryProvider;
    
    private Provider<Billing> provideBillingProvider;
    
    private Provider<NavigatorHolder> provideNavigatorHolderProvider;
    
    // Only the workout service factory reads this repository provider, and that service is cached.
    private Provider<WorkoutRepository> providerTimerRepositoryProvider;
    
    private Provider<WorkoutService> provideWorkoutServiceProvider;
    
    // Unscoped, but read only by the cached label service factory. Only one LabelRepository is
    // therefore requested through this class.
    private Provider<LabelRepository> provideLabelRepositoryProvider;
    
    private Provider<LabelService> provideLabelsServiceProvider;
    
    private Provider<BackupService> provideBackupServiceProvider;
    
    private Provider<RouteTrackingService> provideLocationServiceProvider;
    
    // Unscoped delegate provider passed only to the TimerLogic factory. WorkoutRunnerService gets
    // its delegate from getWorkoutRunnerLifecycleDelegate, a separate module call, so whether the
    // two are one object rests on what WorkoutRunnerModule returns.
    private Provider<WorkoutRunnerLifecycleDelegate> provideRunnerLifecycleDelegateProvider;
    
    // Unscoped and read only by the cached TimerLogic factory. This is not the SoundNotification
    // passed to inject(SoundNotification), which arrives from outside and only has its fields
    // filled.
    private Provider<SoundNotification> provideSoundNotificationProvider;
    
    private Provider<HrBleHandler> hrBleHandlerProvider;
    
    // Cached TimerLogic shared by WorkoutRunnerService, TimerFragment and TimerJournalFragment, so
    // the service and both fragments talk to the same object.
    private Provider<TimerLogic> provideWorkoutRunnerServiceProvider;
    
    private Provider<MeasuresRepository> provideMeasuresRepositoryProvider;
    
    private Provider<StridesRep> provideStridesRepositoryNewProvider;
    
    // Unscoped profile repository built by its own constructor factory. It is read only when the
    // cached profile service is first created.
    private Provider<ProfileRepository> profileRepositoryProvider;
    
    // Private so that instances come only from Builder.build, which has already replaced missing
    // optional modules with defaults. initialize must run here before any inject or getter call,
    // because every provider field starts out null.
    private DaggerAppComponent(AppModule appModuleParam,
            RepositoryModule repositoryModuleParam,
            DomainModule domainModuleParam,
            NavigationModule navigationModuleParam,
            LocationModule locationModuleParam,
            WorkoutRunnerModule workoutRunnerModuleParam) {
        this.appModule = appModuleParam;
        this.workoutRunnerModule = workoutRunnerModuleParam;
        initialize(appModuleParam, repositoryModuleParam, domainModuleParam, navigationModuleParam, locationModuleParam, workoutRunnerModuleParam);
    }
    
    // Returns a fresh Builder with no modules set; build() then fails unless appModule(...) was
    // called.
    public static Builder builder() {
        return new Builder();
    }
    
    // Calls AppModule.providePref directly on every use and bypasses providePrefProvider. Each
    // injected SPProvider therefore comes from a new module call; whether those are distinct
    // objects depends on AppModule.
    private SPProvider getSPProvider() {
        return AppModule_ProvidePrefFactory.providePref(appModule, provideApplicationProvider.get());
    }
    
    // Builds a new interactor per call around the cached AppSettingsRepository. SoundNotification
    // and SoundSettingsPresenter get separate interactors over the same repository.
    private SoundSettingsInteractor getSoundSettingsInteractor() {
        return new SoundSettingsInteractor(
                provideRepositoryProvider.get());
    }
    
    // The scoped handler: BleScanFragment, TimerFragment and TimerLogic share one sensor
    // connection.
    private HrBleHandler getHrBleHandler() {
        return hrBleHandlerProvider.get();
    }
    
    // Direct module call, independent of provideProgramProvider, which is only passed into the
    // programs service factory. MainPresenter is the only consumer in this class.
    private ProgramProvider getProgramProvider() {
        return AppModule_ProvideProgramFactory.provideProgram(appModule, provideApplicationProvider.get());
    }
    
    // New AchivesInteractor per call over the cached AchiveService. MainPresenter,
    // OpenProgramPresenter, TimerResultSharePresenter and AchivesPresenter each get their own
    // wrapper over one service.
    private AchivesInteractor getAchivesInteractor() {
        return new AchivesInteractor(
                provideAchiveServiceProvider.get());
    }
    
    // Direct module call with the cached application. It is used by SettingsPresenter and as an
    // input to getDBPreset.
    private ResourceReader getResourceReader() {
        return AppModule_ProvideResourceReaderFactory.provideResourceReader(appModule, provideApplicationProvider.get());
    }
    
    // Assembles a DBPreset from a fresh ResourceReader and SPProvider plus the cached workout and
    // label services. Because those providers are lazy, calling this creates the two services if
    // nothing has read them yet.
    private DBPreset getDBPreset() {
        return AppModule_ProvideDbPresetFactory.provideDbPreset(appModule, getResourceReader(), getSPProvider(), provideWorkoutServiceProvider.get(), provideLabelsServiceProvider.get());
    }
    
    // The remote config comes straight from AppModule on each call, with no provider field. The
    // other four arguments are the settings repository, the programs service, the achievement
    // service and a fresh SPProvider.
    private MainActivityInteractor getMainActivityInteractor() {
        return new MainActivityInteractor(
                AppModule_ProvideRemoteConfigFactory.provideRemoteConfig(appModule),
                getSPProvider(),
                provideRepositoryProvider.get(),
                provideProgramsServiceProvider.get(),
                provideAchiveServiceProvider.get());
    }
    
    private ProgramsInteractor getProgramsInteractor() {
        return new ProgramsInteractor(
                provideProgramsServiceProvider.get());
    }
    
    // Combines three cached services, programs, workout results and workouts, into a new
    // interactor for the timers-and-catalog screen.
    private TimersAndCatalogInteractor getTimersAndCatalogInteractor() {
        return new TimersAndCatalogInteractor(
                provideProgramsServiceProvider.get(),
                provideWorkoutResultsProvider.get(),
                provideWorkoutServiceProvider.get());
    }
    
    private OpenProgramInteractor getOpenProgramInteractor() {
        return new OpenProgramInteractor(
                provideProgramsServiceProvider.get());
    }
    
    private IntegrationSettingsInteractor getIntegrationSettingsInteractor() {
        return new IntegrationSettingsInteractor(
                provideIntegrationServiceProvider.get());
    }
    
    private ProgramExercisesInteractor getProgramExercisesInteractor() {
        return new ProgramExercisesInteractor(
                provideProgramsServiceProvider.get());
    }
    
    // New ImageShareService per call over the cached Context. It is used only inside
    // getTimerResultShareInteractor.
    private ImageShareService getImageShareService() {
        return new ImageShareService(
                provideContextProvider.get());
    }
    
    // Pairs a fresh image share service with the cached AchiveService. TimerResultSharePresenter
    // also receives a separate AchivesInteractor over that same service.
    private TimerResultShareInteractor getTimerResultShareInteractor() {
        return new TimerResultShareInteractor(
                getImageShareService(),
                provideAchiveServiceProvider.get());
    }
    
    // Mixes three cached services with a freshly obtained SPProvider, so the list screen reads
    // preferences through a new module call.
    private WorkoutListInteractor getWorkoutListInteractor() {
        return new WorkoutListInteractor(
                provideWorkoutServiceProvider.get(),
                provideBackupServiceProvider.get(),
                provideLabelsServiceProvider.get(),
                getSPProvider());
    }
    
    private WorkoutDetailInteractor getWorkoutDetailInteractor() {
        return new WorkoutDetailInteractor(
                provideWorkoutServiceProvider.get());
    }
    
    private WorkoutHistoryInteractor getWorkoutHistoryInteractor() {
        return new WorkoutHistoryInteractor(
                provideWorkoutResultsProvider.get());
    }
    
    private LabelSelectorInteractor getLabelSelectorInteractor() {
        return new LabelSelectorInteractor(
                provideLabelsServiceProvider.get(),
                provideRepositoryProvider.get());
    }
    
    private LabelListInteractor getLabelListInteractor() {
        return new LabelListInteractor(
                provideLabelsServiceProvider.get());
    }
    
    private OpenProInteractor getOpenProInteractor() {
        return new OpenProInteractor(
                provideRepositoryProvider.get());
    }
    
    // Uses the same workout, backup and label services as the list interactor plus the settings
    // repository. Backup and list screens therefore act on identical service objects.
    private BackupInteractor getBackupInteractor() {
        return new BackupInteractor(
                provideWorkoutServiceProvider.get(),
                provideBackupServiceProvider.get(),
                provideLabelsServiceProvider.get(),
                provideRepositoryProvider.get());
    }
    
    private MainNavigationInteractor getMainNavigationInteractor() {
        return new MainNavigationInteractor(
                provideRepositoryProvider.get());
    }
    
    // Reads the cached location service, so the delegate given to WorkoutRunnerService is bound to
    // the same RouteTrackingService that TimerLogic and the service itself receive.
    private WorkoutRunnerLifecycleDelegate getWorkoutRunnerLifecycleDelegate() {
        return WorkoutRunnerModule_ProvideRunnerLifecycleDelegateFactory.provideRunnerLifecycleDelegate(workoutRunnerModule, provideLocationServiceProvider.get());
    }
    
    // New ResStorage per call over the cached Context. It is needed only by the two editor
    // presenters in WorkoutEditorComponentImpl.
    private ResStorage getResStorage() {
        return AppModule_ProvideResStorageFactory.provideResStorage(appModule, provideContextProvider.get());
    }
    
    // Order matters here: each factory stores the provider objects it is given, so a field must be
    // assigned before any later line passes it, or that factory captures null.
    // DoubleCheck.provider makes the wrapped factory build its object once on the first get() and
    // return that object afterwards. Lines without it produce a new object from the module on
    // every get().
    @SuppressWarnings("unchecked")
    private void initialize(final AppModule appModuleParam,
            final RepositoryModule repositoryModuleParam,
            final DomainModule domainModuleParam, final NavigationModule navigationModuleParam,
            final LocationModule locationModuleParam,
            final WorkoutRunnerModule workoutRunnerModuleParam) {
        // The measures repository comes first because the strides repository factory on the next
        // line takes it. The strides service later receives the same cached instance as a separate
        // argument.
        this.provideMeasuresRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideMeasuresRepositoryFactory.create(repositoryModuleParam));
        this.provideStridesRepositoryNewProvider = DoubleCheck.provider(RepositoryModule_ProvideStridesRepositoryNewFactory.create(repositoryModuleParam, provideMeasuresRepositoryProvider));
        // Context and Application have no inputs, and they must be set before the preference,
        // integration, analytics, program and database factories that capture them.
        this.provideContextProvider = DoubleCheck.provider(AppModule_ProvideContextFactory.create(appModuleParam));
        this.provideApplicationProvider = DoubleCheck.provider(AppModule_ProvideApplicationFactory.create(appModuleParam));
        // Left unscoped; see the field. It must follow the application line because the factory
        // stores that provider.
        this.providePrefProvider = AppModule_ProvidePrefFactory.create(appModuleParam, provideApplicationProvider);
        this.provideIntegrationServiceProvider = DoubleCheck.provider(DomainModule_ProvideIntegrationServiceFactory.create(domainModuleParam, provideContextProvider, providePrefProvider));
        // The strides service depends on three cached providers: the new strides repository, the
        // measures repository and the integration service. All three must already be assigned.
        this.provideStridesServiceProvider = DoubleCheck.provider(DomainModule_ProvideStridesServiceFactory.create(domainModuleParam, provideStridesRepositoryNewProvider, provideMeasuresRepositoryProvider, provideIntegrationServiceProvider));
        // ProfileRepository is built by its own constructor factory and not by a module, taking
        // the unscoped preference provider.
        this.profileRepositoryProvider = ProfileRepository_Factory.create(providePrefProvider);
        this.provideProfileServiceProvider = DoubleCheck.provider(DomainModule_ProvideProfileServiceFactory.create(domainModuleParam, profileRepositoryProvider));
        this.provideAchiveRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideAchiveRepositoryFactory.create(repositoryModuleParam));
        this.provideAnalyticsProvider = DoubleCheck.provider(AppModule_ProvideAnalyticsFactory.create(appModuleParam, provideContextProvider));
        // Needs both the achievement repository and analytics, which is why those two lines
        // precede it.
        this.provideAchiveServiceProvider = DoubleCheck.provider(DomainModule_ProvideAchiveServiceFactory.create(domainModuleParam, provideAchiveRepositoryProvider, provideAnalyticsProvider));
        this.provideDispatcherProvider = DoubleCheck.provider(AppModule_ProvideDispatcherFactory.create(appModuleParam));
        // The Cicerone must exist before the router and navigator-holder factories, which both
        // read it. Being cached, it is one object for both.
        this.provideCiceroneProvider = DoubleCheck.provider(NavigationModule_ProvideCiceroneFactory.create(navigationModuleParam));
        this.provideProvider = DoubleCheck.provider(NavigationModule_ProvideFactory.create(navigationModuleParam, provideCiceroneProvider));
        // Program repository, unscoped program provider and cached dispatcher are set in this
        // order because the programs service factory captures all three.
        this.provideProgramRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideProgramRepositoryFactory.create(repositoryModuleParam, provideApplicationProvider));
        this.provideProgramProvider = AppModule_ProvideProgramFactory.create(appModuleParam, provideApplicationProvider);
        this.provideProgramsServiceProvider = DoubleCheck.provider(DomainModule_ProvideProgramsServiceFactory.create(domainModuleParam, provideProgramRepositoryProvider, provideProgramProvider, provideDispatcherProvider));
        // The editor store only needs the dispatcher. Caching it is what lets the separate editor
        // screens share one store.
        this.provideEditorServiceProvider = DoubleCheck.provider(AppModule_ProvideEditorServiceFactory.create(appModuleParam, provideDispatcherProvider));
        this.provideWorkoutResultRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideWorkoutResultRepositoryFactory.create(repositoryModuleParam));
        this.provideFullProfileUseCaseProvider = DomainModule_ProvideFullProfileUseCaseFactory.create(domainModuleParam, provideProfileServiceProvider, provideStridesServiceProvider);
        // The workout results service captures its repository, preferences, strides service and
        // full-profile use case. The last two must exist first, which is why this line follows
        // them.
        this.provideWorkoutResultsProvider = DoubleCheck.provider(DomainModule_ProvideWorkoutResultsFactory.create(domainModuleParam, provideWorkoutResultRepositoryProvider, providePrefProvider, provideStridesServiceProvider, provideFullProfileUseCaseProvider));
        // AppDB is cached, so the settings repository and MainPresenter share one database object.
        this.provideAppDBProvider = DoubleCheck.provider(AppModule_ProvideAppDBFactory.create(appModuleParam, provideApplicationProvider));
        this.provideRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideRepositoryFactory.create(repositoryModuleParam, provideAppDBProvider, providePrefProvider));
        // Cached Billing shared by MainActivity, MainPresenter, OpenProgramPresenter and
        // OpenProPresenter.
        this.provideBillingProvider = DoubleCheck.provider(AppModule_ProvideBillingFactory.create(appModuleParam, provideApplicationProvider));
        // Derived from the same Cicerone as the Router, so a navigator set on this holder receives
        // that router's commands.
        this.provideNavigatorHolderProvider = DoubleCheck.provider(NavigationModule_ProvideNavigatorHolderFactory.create(navigationModuleParam, provideCiceroneProvider));
        this.providerTimerRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProviderTimerRepositoryFactory.create(repositoryModuleParam));
        this.provideWorkoutServiceProvider = DoubleCheck.provider(DomainModule_ProvideWorkoutServiceFactory.create(domainModuleParam, providerTimerRepositoryProvider));
        this.provideLabelRepositoryProvider = RepositoryModule_ProvideLabelRepositoryFactory.create(repositoryModuleParam);
        this.provideLabelsServiceProvider = DoubleCheck.provider(DomainModule_ProvideLabelsServiceFactory.create(domainModuleParam, provideLabelRepositoryProvider));
        this.provideBackupServiceProvider = DoubleCheck.provider(DomainModule_ProvideBackupServiceFactory.create(domainModuleParam, provideContextProvider));
        // Cached route tracking service. It must come before the lifecycle delegate and TimerLogic
        // lines, which capture this provider.
        this.provideLocationServiceProvider = DoubleCheck.provider(LocationModule_ProvideLocationServiceFactory.create(locationModuleParam, provideApplicationProvider));
        this.provideRunnerLifecycleDelegateProvider = WorkoutRunnerModule_ProvideRunnerLifecycleDelegateFactory.create(workoutRunnerModuleParam, provideLocationServiceProvider);
        this.provideSoundNotificationProvider = WorkoutRunnerModule_ProvideSoundNotificationFactory.create(workoutRunnerModuleParam, provideApplicationProvider);
        // Must be set before the TimerLogic line, which captures this provider, so TimerLogic gets
        // the same handler the fragments do.
        this.hrBleHandlerProvider = DoubleCheck.provider(WorkoutRunnerModule_HrBleHandlerFactory.create(workoutRunnerModuleParam, provideApplicationProvider));
        // Assigned last because the TimerLogic factory captures seven providers built above:
        // application, lifecycle delegate, sound notification, BLE handler, workout results,
        // location and analytics.
        this.provideWorkoutRunnerServiceProvider = DoubleCheck.provider(WorkoutRunnerModule_ProvideWorkoutRunnerServiceFactory.create(workoutRunnerModuleParam, provideApplicationProvider, provideRunnerLifecycleDelegateProvider, provideSoundNotificationProvider, hrBleHandlerProvider, provideWorkoutResultsProvider, provideLocationServiceProvider, provideAnalyticsProvider));
    }
    
    // Builds a new ViewModelFactoryProvider on every call. Ten of its eleven arguments are cached
    // singletons; the SPProvider comes from a fresh module call.
    @Override
    public ViewModelFactoryProvider viewModelsFactoryProvider() {
        return new ViewModelFactoryProvider(
                provideStridesServiceProvider.get(),
                getSPProvider(),
                provideProfileServiceProvider.get(),
                provideAchiveServiceProvider.get(),
                provideAnalyticsProvider.get(),
                provideDispatcherProvider.get(),
                provideProvider.get(),
                provideProgramsServiceProvider.get(),
                provideEditorServiceProvider.get(),
                provideWorkoutResultsProvider.get(),
                provideIntegrationServiceProvider.get());
    }
    
    @Override
    public void inject(MainNavigationFragment f) {
        
    }
    
    @Override
    public void inject(SoundNotification notification) {
        injectSoundNotification(notification);
    }
    
    @Override
    public void inject(BleScanFragment f) {
        injectBleScanFragment(f);
    }
    
    @Override
    public void inject(ProfileDetailFragment f) {
        injectProfileDetailFragment(f);
    }
    
    @Override
    public void inject(ProfileCabinetFragment f) {
        injectProfileCabinetFragment(f);
    }
    
    @Override
    public void inject(MainActivity mainActivity) {
        injectMainActivity(mainActivity);
    }
    
    @Override
    public void inject(MainPresenter mainPresenter) {
        injectMainPresenter(mainPresenter);
    }
    
    @Override
    public void inject(ProgramsPresenter programsPresenter) {
        injectProgramsPresenter(programsPresenter);
    }
    
    @Override
    public void inject(TimersAndCatalogPresenter timersAndCatalogPresenter) {
        injectTimersAndCatalogPresenter(timersAndCatalogPresenter);
    }
    
    @Override
    public void inject(SoundSettingsPresenter soundSettingsPresenter) {
        injectSoundSettingsPresenter(soundSettingsPresenter);
    }
    
    @Override
    public void inject(OpenProgramPresenter openProgramPresenter) {
        injectOpenProgramPresenter(openProgramPresenter);
    }
    
    @Override
    public void inject(IntegrationSettingsPresenter integrationSettingsPresenter) {
        injectIntegrationSettingsPresenter(integrationSettingsPresenter);
    }
    
    @Override
    public void inject(ProgramExercisesPresenter programExercisesPresenter) {
        injectProgramExercisesPresenter(programExercisesPresenter);
    }
    
    @Override
    public void inject(TimerResultSharePresenter timerResultSharePresenter) {
        injectTimerResultSharePresenter(timerResultSharePresenter);
    }
    
    @Override
    public void inject(AchivesPresenter achivesPresenter) {
        injectAchivesPresenter(achivesPresenter);
    }
    
    @Override
    public void inject(WorkoutListPresenter workoutListPresenter) {
        injectWorkoutListPresenter(workoutListPresenter);
    }
    
    @Override
    public void inject(WorkoutDetailPresenter workoutDetailPresenter) {
        injectWorkoutDetailPresenter(workoutDetailPresenter);
    }
    
    @Override
    public void inject(WorkoutHistoryPresenter workoutHistoryPresenter) {
        injectWorkoutHistoryPresenter(workoutHistoryPresenter);
    }
    
    @Override
    public void inject(LabelSelectorPresenter labelSelectorPresenter) {
        injectLabelSelectorPresenter(labelSelectorPresenter);
    }
    
    @Override
    public void inject(LabelListPresenter labelListPresenter) {
        injectLabelListPresenter(labelListPresenter);
    }
    
    @Override
    public void inject(OpenProPresenter openProPresenter) {
        injectOpenProPresenter(openProPresenter);
    }
    
    @Override
    public void inject(SettingsPresenter settingsPresenter) {
        injectSettingsPresenter(settingsPresenter);
    }
    
    @Override
    public void inject(BackupPresenter backupPresenter) {
        injectBackupPresenter(backupPresenter);
    }
    
    @Override
    public void inject(VibrationSettingsFragment f) {
        injectVibrationSettingsFragment(f);
    }
    
    @Override
    public void inject(DebugFragment f) {
        injectDebugFragment(f);
    }
    
    @Override
    public void inject(StridesDetailFragment f) {
        injectStridesDetailFragment(f);
    }
    
    @Override
    public void inject(RateAppBottomSheet f) {
        injectRateAppBottomSheet(f);
    }
    
    @Override
    public void inject(SettingsFragment f) {
        injectSettingsFragment(f);
    }
    
    @Override
    public void inject(MainNavigationPresenter f) {
        injectMainNavigationPresenter(f);
    }
    
    // Rejects a null module with a NullPointerException, then returns a new editor component per
    // call. Every such component reads this component's providers, so they share its singletons.
    @Override
    public WorkoutEditorComponent plusWorkoutEditorComponent(
            WorkoutEditorModule workoutEditorModule) {
        Preconditions.checkNotNull(workoutEditorModule);
        return new WorkoutEditorComponentImpl(workoutEditorModule);
    }
    
    @Override
    public void inject(StridesEditorFragment f) {
        injectStridesEditorFragment(f);
    }
    
    @Override
    public void inject(WorkoutRunnerService f) {
        injectWorkoutRunnerService(f);
    }
    
    // Sets nothing on the fragment; the call returns without touching it.
    @Override
    public void inject(WorkoutHistoryFragment f) {
        
    }
    
    @Override
    public void inject(TimerFragment f) {
        injectTimerFragment(f);
    }
    
    @Override
    public void inject(TimerJournalFragment f) {
        injectTimerJournalFragment(f);
    }
    
    // Each private inject helper sets fields through the matching members injector and returns the
    // same instance it received. Scoped dependencies arrive as the shared objects, while
    // interactors and SPProvider are built new for that one target.
    private SoundNotification injectSoundNotification(SoundNotification instance) {
        SoundNotification_MembersInjector.injectSp(instance, getSPProvider());
        SoundNotification_MembersInjector.injectInteractor(instance, getSoundSettingsInteractor());
        return instance;
    }
    
    private BleScanFragment injectBleScanFragment(BleScanFragment instance) {
        BleScanFragment_MembersInjector.injectSp(instance, getSPProvider());
        // Receives the cached handler, the same object TimerFragment and TimerLogic hold.
        BleScanFragment_MembersInjector.injectHrBleHandler(instance, getHrBleHandler());
        return instance;
    }
    
    private ProfileDetailFragment injectProfileDetailFragment(ProfileDetailFragment instance) {
        ProfileDetailFragment_MembersInjector.injectRouter(instance, provideProvider.get());
        return instance;
    }
    
    private ProfileCabinetFragment injectProfileCabinetFragment(ProfileCabinetFragment instance) {
        ProfileCabinetFragment_MembersInjector.injectRouter(instance, provideProvider.get());
        return instance;
    }
    
    // Router and NavigatorHolder both come from the one cached Cicerone. The activity gets the
    // holder for its navigator and the router that drives it.
    private MainActivity injectMainActivity(MainActivity instance) {
        MainActivity_MembersInjector.injectBilling(instance, provideBillingProvider.get());
        MainActivity_MembersInjector.injectNavigationHolder(instance, provideNavigatorHolderProvider.get());
        MainActivity_MembersInjector.injectRouter(instance, provideProvider.get());
        return instance;
    }
    
    // Sets ten fields. getDBPreset and getMainActivityInteractor each call getSPProvider again, so
    // injecting this presenter triggers three separate providePref calls: one direct and two
    // inside those getters.
    private MainPresenter injectMainPresenter(MainPresenter instance) {
        MainPresenter_MembersInjector.injectSp(instance, getSPProvider());
        MainPresenter_MembersInjector.injectBilling(instance, provideBillingProvider.get());
        MainPresenter_MembersInjector.injectAppDB(instance, provideAppDBProvider.get());
        MainPresenter_MembersInjector.injectRouter(instance, provideProvider.get());
        MainPresenter_MembersInjector.injectProgramProvider(instance, getProgramProvider());
        MainPresenter_MembersInjector.injectAchiveInteractor(instance, getAchivesInteractor());
        MainPresenter_MembersInjector.injectStridesService(instance, provideStridesServiceProvider.get());
        MainPresenter_MembersInjector.injectDispatcher(instance, provideDispatcherProvider.get());
        // Calling getDBPreset here creates the workout and label services on first use, if no
        // earlier injection has already done so.
        MainPresenter_MembersInjector.injectDbPreset(instance, getDBPreset());
        MainPresenter_MembersInjector.injectInteractor(instance, getMainActivityInteractor());
        return instance;
    }
    
    private ProgramsPresenter injectProgramsPresenter(ProgramsPresenter instance) {
        ProgramsPresenter_MembersInjector.injectInteractor(instance, getProgramsInteractor());
        ProgramsPresenter_MembersInjector.injectRouter(instance, provideProvider.get());
        return instance;
    }
    
    private TimersAndCatalogPresenter injectTimersAndCatalogPresenter(
            TimersAndCatalogPresenter instance) {
        TimersAndCatalogPresenter_MembersInjector.injectInteractor(instance, getTimersAndCatalogInteractor());
        TimersAndCatalogPresenter_MembersInjector.injectSpProvider(instance, getSPProvider());
        TimersAndCatalogPresenter_MembersInjector.injectRouter(instance, provideProvider.get());
        return instance;
    }
    
    private SoundSettingsPresenter injectSoundSettingsPresenter(SoundSettingsPresenter instance) {
        SoundSettingsPresenter_MembersInjector.injectInteractor(instance, getSoundSettingsInteractor());
        SoundSettingsPresenter_MembersInjector.injectAnalytics(instance, provideAnalyticsProvider.get());
        return instance;
    }
    
    private OpenProgramPresenter injectOpenProgramPresenter(OpenProgramPresenter instance) {
        OpenProgramPresenter_MembersInjector.injectInteractor(instance, getOpenProgramInteractor());
        OpenProgramPresenter_MembersInjector.injectBilling(instance, provideBillingProvider.get());
        OpenProgramPresenter_MembersInjector.injectAchivesInteractor(instance, getAchivesInteractor());
        OpenProgramPresenter_MembersInjector.injectRouter(instance, provideProvider.get());
        return instance;
    }
    
    private IntegrationSettingsPresenter injectIntegrationSettingsPresenter(
            IntegrationSettingsPresenter instance) {
        IntegrationSettingsPresenter_MembersInjector.injectInteractor(instance, getIntegrationSettingsInteractor());
        IntegrationSettingsPresenter_MembersInjector.injectAnalytics(instance, provideAnalyticsProvider.get());
        return instance;
    }
    
    private ProgramExercisesPresenter injectProgramExercisesPresenter(
            ProgramExercisesPresenter instance) {
        ProgramExercisesPresenter_MembersInjector.injectInteractor(instance, getProgramExercisesInteractor());
        // Remote config is fetched straight from AppModule for this presenter, with no shared
        // provider.
        ProgramExercisesPresenter_MembersInjector.injectRemoteConfig(instance, AppModule_ProvideRemoteConfigFactory.provideRemoteConfig(appModule));
        return instance;
    }
    
    private TimerResultSharePresenter injectTimerResultSharePresenter(
            TimerResultSharePresenter instance) {
        // The interactor wraps AchiveService directly, while the extra AchivesInteractor below
        // wraps the same cached service. Both paths reach one achievement service.
        TimerResultSharePresenter_MembersInjector.injectInteractor(instance, getTimerResultShareInteractor());
        TimerResultSharePresenter_MembersInjector.injectRouter(instance, provideProvider.get());
        TimerResultSharePresenter_MembersInjector.injectAchivesInteractor(instance, getAchivesInteractor());
        return instance;
    }
    
    private AchivesPresenter injectAchivesPresenter(AchivesPresenter instance) {
        AchivesPresenter_MembersInjector.injectInteractor(instance, getAchivesInteractor());
        return instance;
    }
    
    private WorkoutListPresenter injectWorkoutListPresenter(WorkoutListPresenter instance) {
        // Each call builds a new list interactor, so re-injecting a presenter gives it fresh
        // wrappers over the unchanged cached services.
        WorkoutListPresenter_MembersInjector.injectInteractor(instance, getWorkoutListInteractor());
        WorkoutListPresenter_MembersInjector.injectRouter(instance, provideProvider.get());
        return instance;
    }
    
    private WorkoutDetailPresenter injectWorkoutDetailPresenter(WorkoutDetailPresenter instance) {
        WorkoutDetailPresenter_MembersInjector.injectInteractor(instance, getWorkoutDetailInteractor());
        WorkoutDetailPresenter_MembersInjector.injectRouter(instance, provideProvider.get());
        WorkoutDetailPresenter_MembersInjector.injectAnalytics(instance, provideAnalyticsProvider.get());
        return instance;
    }
    
    private WorkoutHistoryPresenter injectWorkoutHistoryPresenter(WorkoutHistoryPresenter instance) {
        WorkoutHistoryPresenter_MembersInjector.injectInteractor(instance, getWorkoutHistoryInteractor());
        WorkoutHistoryPresenter_MembersInjector.injectRouter(instance, provideProvider.get());
        return instance;
    }
    
    private LabelSelectorPresenter injectLabelSelectorPresenter(LabelSelectorPresenter instance) {
        LabelSelectorPresenter_MembersInjector.injectInteractor(instance, getLabelSelectorInteractor());
        LabelSelectorPresenter_MembersInjector.injectRouter(instance, provideProvider.get());
        return instance;
    }
    
    private LabelListPresenter injectLabelListPresenter(LabelListPresenter instance) {
        LabelListPresenter_MembersInjector.injectInteractor(instance, getLabelListInteractor());
        LabelListPresenter_MembersInjector.injectRouter(instance, provideProvider.get());
        return instance;
    }
    
    private OpenProPresenter injectOpenProPresenter(OpenProPresenter instance) {
        OpenProPresenter_MembersInjector.injectBilling(instance, provideBillingProvider.get());
        OpenProPresenter_MembersInjector.injectInteractor(instance, getOpenProInteractor());
        OpenProPresenter_MembersInjector.injectRouter(instance, provideProvider.get());
        return instance;
    }
    
    private SettingsPresenter injectSettingsPresenter(SettingsPresenter instance) {
        SettingsPresenter_MembersInjector.injectSp(instance, getSPProvider());
        // Gets its own ResourceReader and SPProvider from direct module calls, not shared with
        // other screens through this class.
        SettingsPresenter_MembersInjector.injectResourceReader(instance, getResourceReader());
        return instance;
    }
    
    private BackupPresenter injectBackupPresenter(BackupPresenter instance) {
        BackupPresenter_MembersInjector.injectInteractor(instance, getBackupInteractor());
        BackupPresenter_MembersInjector.injectRouter(instance, provideProvider.get());
        return instance;
    }
    
    private VibrationSettingsFragment injectVibrationSettingsFragment(
            VibrationSettingsFragment instance) {
        VibrationSettingsFragment_MembersInjector.injectSp(instance, getSPProvider());
        return instance;
    }
    
    private DebugFragment injectDebugFragment(DebugFragment instance) {
        DebugFragment_MembersInjector.injectRouter(instance, provideProvider.get());
        return instance;
    }
    
    private StridesDetailFragment injectStridesDetailFragment(StridesDetailFragment instance) {
        StridesDetailFragment_MembersInjector.injectRouter(instance, provideProvider.get());
        return instance;
    }
    
    private RateAppBottomSheet injectRateAppBottomSheet(RateAppBottomSheet instance) {
        RateAppBottomSheet_MembersInjector.injectSp(instance, getSPProvider());
        return instance;
    }
    
    private SettingsFragment injectSettingsFragment(SettingsFragment instance) {
        SettingsFragment_MembersInjector.injectRouter(instance, provideProvider.get());
        return instance;
    }
    
    private MainNavigationPresenter injectMainNavigationPresenter(MainNavigationPresenter instance) {
        MainNavigationPresenter_MembersInjector.injectRouter(instance, provideProvider.get());
        MainNavigationPresenter_MembersInjector.injectInteractor(instance, getMainNavigationInteractor());
        return instance;
    }
    
    private StridesEditorFragment injectStridesEditorFragment(StridesEditorFragment instance) {
        StridesEditorFragment_MembersInjector.injectRouter(instance, provideProvider.get());
        return instance;
    }
    
    // The location service is the cached one. The lifecycle delegate comes from a direct module
    // call, and TimerLogic is the instance shared with the timer fragments.
    private WorkoutRunnerService injectWorkoutRunnerService(WorkoutRunnerService instance) {
        WorkoutRunnerService_MembersInjector.injectRouteTrackingService(instance, provideLocationServiceProvider.get());
        WorkoutRunnerService_MembersInjector.injectWorkoutLifecycleDelegate(instance, getWorkoutRunnerLifecycleDelegate());
        WorkoutRunnerService_MembersInjector.injectTimerLogic(instance, provideWorkoutRunnerServiceProvider.get());
        return instance;
    }
    
    // Receives the same HrBleHandler as BleScanFragment and the same TimerLogic as
    // WorkoutRunnerService. Remote config and SPProvider are fetched anew.
    private TimerFragment injectTimerFragment(TimerFragment instance) {
        TimerFragment_MembersInjector.injectSp(instance, getSPProvider());
        TimerFragment_MembersInjector.injectRemoteConfig(instance, AppModule_ProvideRemoteConfigFactory.provideRemoteConfig(appModule));
        TimerFragment_MembersInjector.injectHrBleHandler(instance, getHrBleHandler());
        TimerFragment_MembersInjector.injectTimerLogic(instance, provideWorkoutRunnerServiceProvider.get());
        TimerFragment_MembersInjector.injectRouter(instance, provideProvider.get());
        return instance;
    }
    
    private TimerJournalFragment injectTimerJournalFragment(TimerJournalFragment instance) {
        // Shares the cached TimerLogic with the service and TimerFragment.
        TimerJournalFragment_MembersInjector.injectTimerLogic(instance, provideWorkoutRunnerServiceProvider.get());
        return instance;
    }
    
    // Collects modules before construction. Only AppModule has no default, since the others are
    // created with their no-argument constructors when left unset.
    public static final class Builder {
        private AppModule appModule;
        
        private RepositoryModule repositoryModule;
        
        private DomainModule domainModule;
        
        private NavigationModule navigationModule;
        
        private LocationModule locationModule;
        
        private WorkoutRunnerModule workoutRunnerModule;
        
        private Builder() {
        }
        
        /**
         * Each setter throws NullPointerException on null and returns this for chaining. A later
         * call with another module replaces the earlier one.
         */
        public Builder appModule(AppModule appModule) {
            this.appModule = Preconditions.checkNotNull(appModule);
            return this;
        }
        
        public Builder repositoryModule(RepositoryModule repositoryModule) {
            this.repositoryModule = Preconditions.checkNotNull(repositoryModule);
            return this;
        }
        
        public Builder domainModule(DomainModule domainModule) {
            this.domainModule = Preconditions.checkNotNull(domainModule);
            return this;
        }
        
        public Builder navigationModule(NavigationModule navigationModule) {
            this.navigationModule = Preconditions.checkNotNull(navigationModule);
            return this;
        }
        
        public Builder locationModule(LocationModule locationModule) {
            this.locationModule = Preconditions.checkNotNull(locationModule);
            return this;
        }
        
        public Builder workoutRunnerModule(WorkoutRunnerModule workoutRunnerModule) {
            this.workoutRunnerModule = Preconditions.checkNotNull(workoutRunnerModule);
            return this;
        }
        
        /**
         * Throws IllegalStateException when appModule was never set. For example,
         * builder().appModule(m).build() fills the other five modules with new default instances
         * before construction.
         */
        public AppComponent build() {
            Preconditions.checkBuilderRequirement(appModule, AppModule.class);
            // Missing optional modules are created here, so the constructor always receives six
            // non-null modules.
            if (repositoryModule == null) {
                this.repositoryModule = new RepositoryModule();
            }
            if (domainModule == null) {
                this.domainModule = new DomainModule();
            }
            if (navigationModule == null) {
                this.navigationModule = new NavigationModule();
            }
            if (locationModule == null) {
                this.locationModule = new LocationModule();
            }
            if (workoutRunnerModule == null) {
                this.workoutRunnerModule = new WorkoutRunnerModule();
            }
            return new DaggerAppComponent(appModule, repositoryModule, domainModule, navigationModule, locationModule, workoutRunnerModule);
        }
    }
    
    // Non-static inner class: it holds no providers of its own and reads the enclosing component's
    // fields. Editor screens therefore use the same Router, NavigatorHolder, analytics and editor
    // store as everything else. The module passed in is not stored.
    private final class WorkoutEditorComponentImpl implements WorkoutEditorComponent {
        private WorkoutEditorComponentImpl(
                WorkoutEditorModule workoutEditorModuleParam) {
            
        }
        
        /**
         * New interactor per call over the cached workout service and editor store.
         */
        private WorkoutEditorInteractor getWorkoutEditorInteractor() {
            return new WorkoutEditorInteractor(
                    provideWorkoutServiceProvider.get(),
                    provideEditorServiceProvider.get());
        }
        
        /**
         * Uses the same cached editor store as getWorkoutEditorInteractor, so the set editor and
         * workout editor operate on one store object.
         */
        private SetEditorInteractor getSetEditorInteractor() {
            return new SetEditorInteractor(
                    provideEditorServiceProvider.get());
        }
        
        @Override
        public void inject(WorkoutEditorActivity workoutEditorActivity) {
            injectWorkoutEditorActivity(workoutEditorActivity);
        }
        
        @Override
        public void inject(WorkoutEditorPresenter workoutEditorPresenter) {
            injectWorkoutEditorPresenter(workoutEditorPresenter);
        }
        
        @Override
        public void inject(SetEditorPresenter setEditorPresenter) {
            injectSetEditorPresenter(setEditorPresenter);
        }
        
        private WorkoutEditorActivity injectWorkoutEditorActivity(
                WorkoutEditorActivity instance) {
            // Gets the same NavigatorHolder object that MainActivity receives, derived from the
            // shared Cicerone.
            WorkoutEditorActivity_MembersInjector.injectNavigationHolder(instance, provideNavigatorHolderProvider.get());
            return instance;
        }
        
        private WorkoutEditorPresenter injectWorkoutEditorPresenter(
                WorkoutEditorPresenter instance) {
            // Combines a new editor interactor, the shared Router, a fresh ResStorage and cached
            // analytics. SetEditorPresenter below gets the same Router and a separate ResStorage.
            WorkoutEditorPresenter_MembersInjector.injectInteractor(instance, getWorkoutEditorInteractor());
            WorkoutEditorPresenter_MembersInjector.injectRouter(instance, provideProvider.get());
            WorkoutEditorPresenter_MembersInjector.injectResStorage(instance, getResStorage());
            WorkoutEditorPresenter_MembersInjector.injectAnalytics(instance, provideAnalyticsProvider.get());
            return instance;
        }
        
        private SetEditorPresenter injectSetEditorPresenter(SetEditorPresenter instance) {
            SetEditorPresenter_MembersInjector.injectInteractor(instance, getSetEditorInteractor());
            SetEditorPresenter_MembersInjector.injectRouter(instance, provideProvider.get());
            SetEditorPresenter_MembersInjector.injectResStorage(instance, getResStorage());
            return instance;
        }
    }
}
