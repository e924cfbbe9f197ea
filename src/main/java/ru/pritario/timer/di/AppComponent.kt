/*
 * Dagger root graph for the app, built from six modules covering app-wide objects, repositories,
 * domain logic, navigation, location and the workout runner. Services, screens and presenters call
 * their matching inject method so this graph can fill their @Inject members. The workout editor
 * gets its own child graph through plusWorkoutEditorComponent. View model factories are reached
 * through the provider exposed at the end.
 */
package ru.pritario.timer.di

import dagger.Component
import javax.inject.Singleton
import ru.pritario.timer.di.editor.WorkoutEditorComponent
import ru.pritario.timer.di.editor.WorkoutEditorModule
import ru.pritario.timer.di.module.AppModule
import ru.pritario.timer.di.module.DomainModule
import ru.pritario.timer.di.module.LocationModule
import ru.pritario.timer.di.module.NavigationModule
import ru.pritario.timer.di.module.RepositoryModule
import ru.pritario.timer.di.module.WorkoutRunnerModule
import ru.pritario.timer.domain.viewmodel.ViewModelFactoryProvider
import ru.pritario.timer.presentation.label.edit.LabelListPresenter
import ru.pritario.timer.presentation.label.select.LabelSelectorPresenter
import ru.pritario.timer.presentation.service.sound_notification.SoundNotification
import ru.pritario.timer.presentation.service.timer.WorkoutRunnerService
import ru.pritario.timer.presentation.ui.achive.AchivesPresenter
import ru.pritario.timer.presentation.ui.backup.BackupPresenter
import ru.pritario.timer.presentation.ui.ble.BleScanFragment
import ru.pritario.timer.presentation.ui.debug.DebugFragment
import ru.pritario.timer.presentation.ui.integration.IntegrationSettingsPresenter
import ru.pritario.timer.presentation.ui.main.MainActivity
import ru.pritario.timer.presentation.ui.main.MainPresenter
import ru.pritario.timer.presentation.ui.main.navigation.MainNavigationFragment
import ru.pritario.timer.presentation.ui.main.navigation.MainNavigationPresenter
import ru.pritario.timer.presentation.ui.main.timers.TimersAndCatalogPresenter
import ru.pritario.timer.presentation.ui.openpro.OpenProPresenter
import ru.pritario.timer.presentation.ui.openprogram.OpenProgramPresenter
import ru.pritario.timer.presentation.ui.profile.profilecabinet.ProfileCabinetFragment
import ru.pritario.timer.presentation.ui.profiledetail.ProfileDetailFragment
import ru.pritario.timer.presentation.ui.programexercises.ProgramExercisesPresenter
import ru.pritario.timer.presentation.ui.programs.presenter.ProgramsPresenter
import ru.pritario.timer.presentation.ui.rateapp.RateAppBottomSheet
import ru.pritario.timer.presentation.ui.settings.SettingsFragment
import ru.pritario.timer.presentation.ui.settings.SettingsPresenter
import ru.pritario.timer.presentation.ui.sound_settings.SoundSettingsPresenter
import ru.pritario.timer.presentation.ui.strides.detail.StridesDetailFragment
import ru.pritario.timer.presentation.ui.strides.editor.StridesEditorFragment
import ru.pritario.timer.presentation.ui.timer.TimerFragment
import ru.pritario.timer.presentation.ui.timer.journal.TimerJournalFragment
import ru.pritario.timer.presentation.ui.timerresult.share.TimerResultSharePresenter
import ru.pritario.timer.presentation.ui.vibrationsettings.VibrationSettingsFragment
import ru.pritario.timer.presentation.ui.workoutdetail.WorkoutDetailPresenter
import ru.pritario.timer.presentation.ui.workouthistory.WorkoutHistoryFragment
import ru.pritario.timer.presentation.ui.workouthistory.WorkoutHistoryPresenter
import ru.pritario.timer.presentation.ui.workoutlist.WorkoutListPresenter

@Singleton
@Component(
    modules = [
        AppModule::class,
        RepositoryModule::class,
        DomainModule::class,
        NavigationModule::class,
        LocationModule::class,
        WorkoutRunnerModule::class,
    ]
)
interface AppComponent {

    /**
     * Subcomponent factory: the returned graph sees every binding here plus those from the given
     * module, and each call builds a new child graph.
     */
    fun plusWorkoutEditorComponent(module: WorkoutEditorModule): WorkoutEditorComponent

    fun inject(timer: WorkoutRunnerService)

    fun inject(target: SoundNotification)

    /**
     * Each target must call its inject before reading injected members; until then those members
     * hold no value.
     */
    fun inject(target: AchivesPresenter)
    fun inject(target: DebugFragment)
    fun inject(target: VibrationSettingsFragment)
    fun inject(target: WorkoutHistoryFragment)
    fun inject(target: WorkoutHistoryPresenter)
    fun inject(target: WorkoutListPresenter)
    fun inject(target: WorkoutDetailPresenter)
    fun inject(target: TimerResultSharePresenter)
    /**
     * Overloads are picked at compile time by argument type, so a new injected class needs its own
     * overload here. Dagger fails the build if any binding it requires is missing.
     */
    fun inject(activity: MainActivity)
    fun inject(main: MainNavigationFragment)
    fun inject(target: MainPresenter)
    fun inject(target: MainNavigationPresenter)
    fun inject(target: ProgramsPresenter)
    fun inject(target: TimerFragment)
    fun inject(target: TimersAndCatalogPresenter)
    fun inject(target: OpenProgramPresenter)
    fun inject(target: TimerJournalFragment)
    fun inject(target: SettingsPresenter)
    fun inject(target: BackupPresenter)
    fun inject(target: StridesEditorFragment)
    fun inject(target: ProfileDetailFragment)
    fun inject(target: ProfileCabinetFragment)
    fun inject(target: SettingsFragment)
    fun inject(target: RateAppBottomSheet)

    fun inject(target: BleScanFragment)

    fun inject(target: ProgramExercisesPresenter)

    fun inject(target: StridesDetailFragment)

    fun inject(target: LabelListPresenter)
    fun inject(target: LabelSelectorPresenter)
    fun inject(target: OpenProPresenter)

    fun inject(target: SoundSettingsPresenter)

    fun inject(target: IntegrationSettingsPresenter)

    /**
     * Provision method that hands the ViewModelFactoryProvider binding directly to any code
     * holding the component.
     */
    fun viewModelsFactoryProvider(): ViewModelFactoryProvider
}
