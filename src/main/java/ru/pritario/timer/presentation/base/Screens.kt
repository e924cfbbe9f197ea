/*
 * Maps each navigation destination to the fragment it shows, with the fragment's arguments held as
 * constructor parameters. A router command carries a screen instance, and the navigator calls
 * getFragment on it to build the fragment, so each call yields a new fragment. Destinations
 * without arguments that are declared as objects share one screen instance. Those declared as
 * classes are built per navigation.
 */
package ru.pritario.timer.presentation.base

import androidx.fragment.app.Fragment
import ru.pritario.core.common.model.TimerDataModel
import ru.pritario.timer.design.DesignNavigationFragment
import ru.pritario.timer.presentation.label.edit.LabelsEditorFragment
import ru.pritario.timer.presentation.label.select.LabelSelectorFragment
import ru.pritario.timer.presentation.ui.achive.AchivesFragment
import ru.pritario.timer.presentation.ui.backup.BackupFragment
import ru.pritario.timer.presentation.ui.base.cicerone.SupportAppScreen
import ru.pritario.timer.presentation.ui.debug.DebugFragment
import ru.pritario.timer.presentation.ui.integration.IntegrationSettingsFragment
import ru.pritario.timer.presentation.ui.main.navigation.MainNavigationFragment
import ru.pritario.timer.presentation.ui.main.timers.MainFragment
import ru.pritario.timer.presentation.ui.openpro.OpenProFragment
import ru.pritario.timer.presentation.ui.openprogram.OpenProgramFragment
import ru.pritario.timer.presentation.ui.profile.profilecabinet.ProfileCabinetFragment
import ru.pritario.timer.presentation.ui.profiledetail.ProfileDetailFragment
import ru.pritario.timer.presentation.ui.program.ProgramFragment
import ru.pritario.timer.presentation.ui.programs.view.ProgramsFragment
import ru.pritario.timer.presentation.ui.settings.SettingsFragment
import ru.pritario.timer.presentation.ui.strides.detail.StridesDetailFragment
import ru.pritario.timer.presentation.ui.strides.editor.StridesEditorFragment
import ru.pritario.timer.presentation.ui.timer.TimerFragment
import ru.pritario.timer.presentation.ui.timerresult.WorkoutResultFragment
import ru.pritario.timer.presentation.ui.timerresult.share.TimerResultShareFragment
import ru.pritario.timer.presentation.ui.workoutdetail.WorkoutDetailFragment
import ru.pritario.timer.presentation.ui.workouteditor.WorkoutEditorNavigationData
import ru.pritario.timer.presentation.ui.workouteditor.editor.WorkoutEditorFragment
import ru.pritario.timer.presentation.ui.workouteditor.repseditor.RepsDataNavigation
import ru.pritario.timer.presentation.ui.workouteditor.repseditor.RepsEditorFragment
import ru.pritario.timer.presentation.ui.workouteditor.seteditor.SetDataNavigation
import ru.pritario.timer.presentation.ui.workouteditor.seteditor.SetEditorFragment
import ru.pritario.timer.presentation.ui.workouthistory.WorkoutHistoryFragment
import ru.pritario.timer.presentation.ui.workoutlist.WorkoutListFragment

/**
 * Every screen the router opens. Each one is a fragment shown in the navigator's container.
 */
object Screens {

    /**
     * Takes no arguments and builds its fragment through the fragment's own factory.
     */
    class MainScreen : SupportAppScreen() {
        override fun getFragment(): Fragment = MainNavigationFragment.newInstance()
    }

    class TimersAndCatalog : SupportAppScreen() {
        override fun getFragment(): Fragment = MainFragment.newInstance()
    }

    /**
     * Built with the fragment's plain constructor, so it carries no arguments.
     */
    class ProfileCabinet : SupportAppScreen() {
        override fun getFragment(): Fragment = ProfileCabinetFragment()
    }

    class Settings : SupportAppScreen() {
        override fun getFragment(): Fragment = SettingsFragment.newInstance()
    }

    /**
     * One screen instance serves every navigation here, yet getFragment still builds a new
     * fragment on each call.
     */
    object OpenPro : SupportAppScreen() {
        override fun getFragment(): Fragment = OpenProFragment()
    }

    /**
     * from is handed to the fragment factory unchanged.
     */
    class ProfileDetailScreen(private val from: String) : SupportAppScreen() {
        override fun getFragment(): Fragment = ProfileDetailFragment.newInstance(from)
    }

    /**
     * Shared object like OpenPro; each getFragment call still gives a fresh fragment.
     */
    object WorkoutListScreen : SupportAppScreen() {
        override fun getFragment(): Fragment = WorkoutListFragment.newInstance()
    }

    object WorkoutHistoryScreen : SupportAppScreen() {
        override fun getFragment(): Fragment = WorkoutHistoryFragment()
    }

    /**
     * workoutUrl defaults to an empty string, so a caller holding only an id can write
     * WorkoutDetailScreen(id).
     */
    class WorkoutDetailScreen(
        private val workoutId: String,
        private val workoutUrl: String = ""
    ) : SupportAppScreen() {
        override fun getFragment(): Fragment = WorkoutDetailFragment.newInstance(workoutId, workoutUrl)
    }

    /**
     * programId goes to the fragment's instance factory as is.
     */
    class ProgramScreen(private val programId: String) : SupportAppScreen() {
        override fun getFragment(): Fragment = ProgramFragment.instance(programId)
    }

    class ProgramsScreen : SupportAppScreen() {
        override fun getFragment(): Fragment = ProgramsFragment.instance()
    }

    /**
     * screenCondition runs on the new fragment before it is returned, so the caller can adjust it
     * before the navigator adds it. It runs again on every getFragment call.
     */
    class LabelsSelectorScreen(
        private val selectedLabels: List<String>,
        private val screenCondition: (Fragment) -> Unit
    ) : SupportAppScreen() {
        override fun getFragment(): Fragment =
            LabelSelectorFragment.newInstance(selectedLabels).also(screenCondition)
    }

    class LabelListScreen : SupportAppScreen() {
        override fun getFragment(): Fragment = LabelsEditorFragment()
    }

    /**
     * programId defaults to an empty string and is passed through with the timer model unchanged.
     */
    class TimerScreen(
        private val timer: TimerDataModel,
        private val programId: String = ""
    ) : SupportAppScreen() {
        override fun getFragment(): Fragment = TimerFragment.newInstance(timer, programId)
    }

    /**
     * isNew defaults to false; both values go straight to the result fragment.
     */
    class TimerResultScreen(
        private val id: String,
        private val isNew: Boolean = false
    ) : SupportAppScreen() {
        override fun getFragment(): Fragment = WorkoutResultFragment.newInstance(id, isNew)
    }

    /**
     * The constructor lists totalTime before calories. The factory call below uses named
     * arguments, so this order does not have to match the order of newInstance's parameters.
     */
    class TimerResultShare(
        private val photoPath: String,
        private val totalTime: String,
        private val calories: String
    ) : SupportAppScreen() {
        /**
         * totalTime arrives in the fragment as duration and photoPath as path.
         */
        override fun getFragment(): Fragment = TimerResultShareFragment.newInstance(
            path = photoPath,
            calories = calories,
            duration = totalTime
        )
    }

    /**
     * The editor screens each pass one navigation data object to their fragment factory untouched.
     */
    class WorkoutEditorMain(private val data: WorkoutEditorNavigationData) : SupportAppScreen() {
        override fun getFragment(): Fragment = WorkoutEditorFragment.newInstance(data)
    }

    class WorkoutEditorNumeric(private val data: RepsDataNavigation) : SupportAppScreen() {
        override fun getFragment(): Fragment = RepsEditorFragment.newInstance(data)
    }

    class WorkoutEditorSet(private val data: SetDataNavigation) : SupportAppScreen() {
        override fun getFragment(): Fragment = SetEditorFragment.newInstance(data)
    }

    /**
     * stridesId is required here, unlike the editor screen below.
     */
    class StridesDetailScreen(private val stridesId: String) : SupportAppScreen() {
        override fun getFragment(): Fragment = StridesDetailFragment.newInstance(stridesId)
    }

    /**
     * stridesId defaults to an empty string and is passed through as is.
     */
    class StridesEditorScreen(private val stridesId: String = "") : SupportAppScreen() {
        override fun getFragment(): Fragment = StridesEditorFragment.newInstance(stridesId)
    }

    class Achives : SupportAppScreen() {
        override fun getFragment(): Fragment = AchivesFragment.newInstance()
    }

    /**
     * showedFirstTime is forwarded with the program id to the fragment factory.
     */
    class OpenProgram(
        private val programId: String,
        private val showedFirstTime: Boolean
    ) : SupportAppScreen() {
        override fun getFragment(): Fragment = OpenProgramFragment.newInstance(programId, showedFirstTime)
    }

    class SettingsIntegrationScreen : SupportAppScreen() {
        override fun getFragment(): Fragment = IntegrationSettingsFragment()
    }

    /**
     * Shared object; the fragment comes from its plain constructor.
     */
    object DebugScreen : SupportAppScreen() {
        override fun getFragment(): Fragment = DebugFragment()
    }

    /**
     * importFile defaults to an empty string and reaches the backup fragment unchanged.
     */
    class BackupScreen(private val importFile: String = "") : SupportAppScreen() {
        override fun getFragment(): Fragment = BackupFragment.newInstance(importFile)
    }

    object Design : SupportAppScreen() {
        override fun getFragment(): Fragment = DesignNavigationFragment()
    }
}
