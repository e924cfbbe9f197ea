/*
 * Dagger subcomponent that installs WorkoutEditorModule and offers member injection into the
 * workout editor activity and its two presenters; each must call its inject overload before using
 * injected fields.
 */
package ru.pritario.timer.di.editor

import dagger.Subcomponent
import ru.pritario.timer.presentation.ui.workouteditor.WorkoutEditorActivity
import ru.pritario.timer.presentation.ui.workouteditor.editor.WorkoutEditorPresenter
import ru.pritario.timer.presentation.ui.workouteditor.seteditor.SetEditorPresenter

@Subcomponent(
    modules = [WorkoutEditorModule::class]
)
interface WorkoutEditorComponent {
    fun inject(presenter: WorkoutEditorPresenter)
    fun inject(presenter: SetEditorPresenter)
    fun inject(activity: WorkoutEditorActivity)
}
