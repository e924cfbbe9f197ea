/*
 * Describes how the list fragment gets its presenter: one local field named presenter, filled with
 * a newly created WorkoutListPresenter and assigned back by casting.
 */
package ru.pritario.timer.presentation.ui.workoutlist

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `WorkoutListFragment$$PresentersBinder` : PresenterBinder<WorkoutListFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<WorkoutListFragment>> {
        // The capacity of one matches the single presenter field added below.
        val presenterFields = ArrayList<PresenterField<WorkoutListFragment>>(1)
        presenterFields.add(presenterBinder())
        return presenterFields
    }

    inner class presenterBinder : PresenterField<WorkoutListFragment>("presenter", PresenterType.LOCAL, null, WorkoutListPresenter::class.java) {
        override fun bind(target: WorkoutListFragment, presenter: MvpPresenter<*>) {
            // The cast throws if a presenter of any other type is passed in.
            target.presenter = presenter as WorkoutListPresenter
        }

        override fun providePresenter(delegateTarget: WorkoutListFragment): MvpPresenter<*> {
            return WorkoutListPresenter()
        }
    }

}
