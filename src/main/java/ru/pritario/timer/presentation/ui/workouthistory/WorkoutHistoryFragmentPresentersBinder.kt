/*
 * Tells Moxy how to supply the fragment's one injected presenter. The field entry builds a new
 * WorkoutHistoryPresenter and writes it back into the fragment's presenter property.
 */
package ru.pritario.timer.presentation.ui.workouthistory

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `WorkoutHistoryFragment$$PresentersBinder` : PresenterBinder<WorkoutHistoryFragment>() {

    /**
     * The LOCAL type with a null tag ties the presenter to this fragment's own delegate instead of
     * sharing it globally.
     */
    inner class presenterBinder : PresenterField<WorkoutHistoryFragment>(
        "presenter",
        PresenterType.LOCAL,
        null,
        WorkoutHistoryPresenter::class.java
    ) {

        override fun bind(target: WorkoutHistoryFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as WorkoutHistoryPresenter
	}

		override fun providePresenter(delegateTarget: WorkoutHistoryFragment): MvpPresenter<*> {
			return WorkoutHistoryPresenter()
		}

    }

    override fun getPresenterFields(): MutableList<PresenterField<WorkoutHistoryFragment>> {
        val list = ArrayList<PresenterField<WorkoutHistoryFragment>>(1)
        list.add(presenterBinder())
        return list
    }

}
