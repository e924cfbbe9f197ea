/*
 * Maps classes to Moxy helper objects through three fixed lookup tables built in the companion
 * object. Presenter classes map to a view-state provider, view classes to a list of presenter
 * binders, and strategy classes to one strategy instance each. The three static getters only read
 * these tables and return null for any class without an entry; they never add entries. A presenter
 * or view added to the app is therefore unknown here until its pair is written into the matching
 * table, and classes are matched exactly, with no fallback to a superclass or interface.
 */
package com.arellomobile.mvp

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.SingleStateStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy

/**
 * What Moxy looks up by class: the view state of each presenter, the presenter binders of each
 * view and the strategy instances. Lists every binder and view-state provider that is built.
 */
class MoxyReflector {

    /**
     * The tables are filled when the companion is first initialised, at the first call to any
     * getter. Every provider, binder and strategy listed is created at that moment, whether or not
     * its screen is ever opened.
     */
    companion object {

        /**
         * Each key is a presenter class, and its value is the provider with the same name plus the
         * $$ViewStateProvider suffix, in the same package. Keys are compared as exact Class
         * objects, so a subclass of a listed presenter has no entry. If a key were written twice,
         * mapOf keeps the last value.
         */
        private val viewStateProviders: Map<Class<*>, ViewStateProvider> = mapOf(
            ru.pritario.timer.presentation.ui.achive.AchivesPresenter::class.java to ru.pritario.timer.presentation.ui.achive.`AchivesPresenter$$ViewStateProvider`(),
            ru.pritario.timer.presentation.ui.backup.BackupPresenter::class.java to ru.pritario.timer.presentation.ui.backup.`BackupPresenter$$ViewStateProvider`(),
            ru.pritario.timer.presentation.ui.integration.IntegrationSettingsPresenter::class.java to ru.pritario.timer.presentation.ui.integration.`IntegrationSettingsPresenter$$ViewStateProvider`(),
            ru.pritario.timer.presentation.label.edit.LabelListPresenter::class.java to ru.pritario.timer.presentation.label.edit.`LabelListPresenter$$ViewStateProvider`(),
            ru.pritario.timer.presentation.label.select.LabelSelectorPresenter::class.java to ru.pritario.timer.presentation.label.select.`LabelSelectorPresenter$$ViewStateProvider`(),
            ru.pritario.timer.presentation.ui.main.navigation.MainNavigationPresenter::class.java to ru.pritario.timer.presentation.ui.main.navigation.`MainNavigationPresenter$$ViewStateProvider`(),
            ru.pritario.timer.presentation.ui.main.MainPresenter::class.java to ru.pritario.timer.presentation.ui.main.`MainPresenter$$ViewStateProvider`(),
            ru.pritario.timer.presentation.ui.openpro.OpenProPresenter::class.java to ru.pritario.timer.presentation.ui.openpro.`OpenProPresenter$$ViewStateProvider`(),
            ru.pritario.timer.presentation.ui.openprogram.OpenProgramPresenter::class.java to ru.pritario.timer.presentation.ui.openprogram.`OpenProgramPresenter$$ViewStateProvider`(),
            ru.pritario.timer.presentation.ui.programexercises.ProgramExercisesPresenter::class.java to ru.pritario.timer.presentation.ui.programexercises.`ProgramExercisesPresenter$$ViewStateProvider`(),
            ru.pritario.timer.presentation.ui.programs.presenter.ProgramsPresenter::class.java to ru.pritario.timer.presentation.ui.programs.presenter.`ProgramsPresenter$$ViewStateProvider`(),
            ru.pritario.timer.presentation.ui.workouteditor.seteditor.SetEditorPresenter::class.java to ru.pritario.timer.presentation.ui.workouteditor.seteditor.`SetEditorPresenter$$ViewStateProvider`(),
            ru.pritario.timer.presentation.ui.settings.SettingsPresenter::class.java to ru.pritario.timer.presentation.ui.settings.`SettingsPresenter$$ViewStateProvider`(),
            ru.pritario.timer.presentation.ui.sound_settings.SoundSettingsPresenter::class.java to ru.pritario.timer.presentation.ui.sound_settings.`SoundSettingsPresenter$$ViewStateProvider`(),
            ru.pritario.timer.presentation.ui.timerresult.share.TimerResultSharePresenter::class.java to ru.pritario.timer.presentation.ui.timerresult.share.`TimerResultSharePresenter$$ViewStateProvider`(),
            ru.pritario.timer.presentation.ui.main.timers.TimersAndCatalogPresenter::class.java to ru.pritario.timer.presentation.ui.main.timers.`TimersAndCatalogPresenter$$ViewStateProvider`(),
            ru.pritario.timer.presentation.ui.workoutdetail.WorkoutDetailPresenter::class.java to ru.pritario.timer.presentation.ui.workoutdetail.`WorkoutDetailPresenter$$ViewStateProvider`(),
            ru.pritario.timer.presentation.ui.workouteditor.editor.WorkoutEditorPresenter::class.java to ru.pritario.timer.presentation.ui.workouteditor.editor.`WorkoutEditorPresenter$$ViewStateProvider`(),
            ru.pritario.timer.presentation.ui.workouthistory.WorkoutHistoryPresenter::class.java to ru.pritario.timer.presentation.ui.workouthistory.`WorkoutHistoryPresenter$$ViewStateProvider`(),
            ru.pritario.timer.presentation.ui.workoutlist.WorkoutListPresenter::class.java to ru.pritario.timer.presentation.ui.workoutlist.`WorkoutListPresenter$$ViewStateProvider`(),
        )

        /**
         * Keys here are view classes, the fragments and the main activity, each mapped to a
         * one-element list that holds its $$PresentersBinder. Presenters and views are paired only
         * through the names written in these tables, so renaming or moving one of these classes
         * means changing both its key and its value.
         */
        private val presenterBinders: Map<Class<*>, List<Any>> = mapOf(
            ru.pritario.timer.presentation.ui.achive.AchivesFragment::class.java to listOf(ru.pritario.timer.presentation.ui.achive.`AchivesFragment$$PresentersBinder`()),
            ru.pritario.timer.presentation.ui.backup.BackupFragment::class.java to listOf(ru.pritario.timer.presentation.ui.backup.`BackupFragment$$PresentersBinder`()),
            ru.pritario.timer.presentation.ui.integration.IntegrationSettingsFragment::class.java to listOf(ru.pritario.timer.presentation.ui.integration.`IntegrationSettingsFragment$$PresentersBinder`()),
            ru.pritario.timer.presentation.label.select.LabelSelectorFragment::class.java to listOf(ru.pritario.timer.presentation.label.select.`LabelSelectorFragment$$PresentersBinder`()),
            ru.pritario.timer.presentation.label.edit.LabelsEditorFragment::class.java to listOf(ru.pritario.timer.presentation.label.edit.`LabelsEditorFragment$$PresentersBinder`()),
            ru.pritario.timer.presentation.ui.main.MainActivity::class.java to listOf(ru.pritario.timer.presentation.ui.main.`MainActivity$$PresentersBinder`()),
            ru.pritario.timer.presentation.ui.main.timers.MainFragment::class.java to listOf(ru.pritario.timer.presentation.ui.main.timers.`MainFragment$$PresentersBinder`()),
            ru.pritario.timer.presentation.ui.main.navigation.MainNavigationFragment::class.java to listOf(ru.pritario.timer.presentation.ui.main.navigation.`MainNavigationFragment$$PresentersBinder`()),
            ru.pritario.timer.presentation.ui.openpro.OpenProFragment::class.java to listOf(ru.pritario.timer.presentation.ui.openpro.`OpenProFragment$$PresentersBinder`()),
            ru.pritario.timer.presentation.ui.openprogram.OpenProgramFragment::class.java to listOf(ru.pritario.timer.presentation.ui.openprogram.`OpenProgramFragment$$PresentersBinder`()),
            ru.pritario.timer.presentation.ui.programexercises.ProgramExercisesFragment::class.java to listOf(ru.pritario.timer.presentation.ui.programexercises.`ProgramExercisesFragment$$PresentersBinder`()),
            ru.pritario.timer.presentation.ui.programs.view.ProgramsFragment::class.java to listOf(ru.pritario.timer.presentation.ui.programs.view.`ProgramsFragment$$PresentersBinder`()),
            ru.pritario.timer.presentation.ui.workouteditor.seteditor.SetEditorFragment::class.java to listOf(ru.pritario.timer.presentation.ui.workouteditor.seteditor.`SetEditorFragment$$PresentersBinder`()),
            ru.pritario.timer.presentation.ui.settings.SettingsFragment::class.java to listOf(ru.pritario.timer.presentation.ui.settings.`SettingsFragment$$PresentersBinder`()),
            ru.pritario.timer.presentation.ui.sound_settings.view.SoundSettingsFragment::class.java to listOf(ru.pritario.timer.presentation.ui.sound_settings.view.`SoundSettingsFragment$$PresentersBinder`()),
            ru.pritario.timer.presentation.ui.timerresult.share.TimerResultShareFragment::class.java to listOf(ru.pritario.timer.presentation.ui.timerresult.share.`TimerResultShareFragment$$PresentersBinder`()),
            ru.pritario.timer.presentation.ui.workoutdetail.WorkoutDetailFragment::class.java to listOf(ru.pritario.timer.presentation.ui.workoutdetail.`WorkoutDetailFragment$$PresentersBinder`()),
            ru.pritario.timer.presentation.ui.workouteditor.editor.WorkoutEditorFragment::class.java to listOf(ru.pritario.timer.presentation.ui.workouteditor.editor.`WorkoutEditorFragment$$PresentersBinder`()),
            ru.pritario.timer.presentation.ui.workouthistory.WorkoutHistoryFragment::class.java to listOf(ru.pritario.timer.presentation.ui.workouthistory.`WorkoutHistoryFragment$$PresentersBinder`()),
            ru.pritario.timer.presentation.ui.workoutlist.WorkoutListFragment::class.java to listOf(ru.pritario.timer.presentation.ui.workoutlist.`WorkoutListFragment$$PresentersBinder`()),
        )

        /**
         * Each strategy class maps to the one instance created here, so every caller that asks for
         * the same class gets back that same object, not a new one.
         */
        private val strategies: Map<Class<*>, Any> = mapOf(
            AddToEndSingleStrategy::class.java to AddToEndSingleStrategy(),
            AddToEndStrategy::class.java to AddToEndStrategy(),
            OneExecutionStateStrategy::class.java to OneExecutionStateStrategy(),
            SingleStateStrategy::class.java to SingleStateStrategy(),
            SkipStrategy::class.java to SkipStrategy(),
        )

        @JvmStatic
        fun getViewState(presenterClass: Class<*>): Any? =
            viewStateProviders[presenterClass]?.viewState

        /**
         * Returns the list held in the table itself, or null for a class with no entry. The lookup
         * is by the exact class passed as delegated.
         */
        @JvmStatic
        fun getPresenterBinders(delegated: Class<*>): List<Any>? = presenterBinders[delegated]

        /**
         * Null means the strategy class is not one of the five listed above.
         */
        @JvmStatic
        fun getStrategy(strategyClass: Class<*>): Any? = strategies[strategyClass]
    }
}
