/*
 * Connects WorkoutEditorFragment to Moxy. It declares one local presenter field named presenter of
 * type WorkoutEditorPresenter. Instances are created through the fragment's providePresenter and
 * assigned to its presenter property by a cast.
 */
package ru.pritario.timer.presentation.ui.workouteditor.editor

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

import java.util.ArrayList

class `WorkoutEditorFragment$$PresentersBinder` : PresenterBinder<WorkoutEditorFragment>() {

    override fun getPresenterFields(): List<PresenterField<WorkoutEditorFragment>> {
        val list = ArrayList<PresenterField<WorkoutEditorFragment>>(1)
        list.add(presenterBinder())
        return list
    }

    /**
     * Registered as PresenterType.LOCAL with a null tag; the cast in bind fails if Moxy hands over
     * a presenter of another class.
     */
    inner class presenterBinder : PresenterField<WorkoutEditorFragment>("presenter",
            PresenterType.LOCAL, null, WorkoutEditorPresenter::class.java) {

        override fun bind(target: WorkoutEditorFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as WorkoutEditorPresenter
        }

        override fun providePresenter(delegated: WorkoutEditorFragment): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }
}
