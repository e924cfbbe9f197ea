/*
 * Tells the MVP library how WorkoutDetailFragment gets its presenter. There is one local field
 * named presenter, of type WorkoutDetailPresenter. The fragment's providePresenter creates it, and
 * bind assigns it back to the field.
 */
package ru.pritario.timer.presentation.ui.workoutdetail

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `WorkoutDetailFragment$$PresentersBinder` : PresenterBinder<WorkoutDetailFragment>() {

    override fun getPresenterFields(): List<PresenterField<WorkoutDetailFragment>> {
        // Each call builds a new one-element list.
        return object : ArrayList<PresenterField<WorkoutDetailFragment>>(1) {
            init {
                add(presenterBinder())
            }
        }
    }

    inner class presenterBinder : PresenterField<WorkoutDetailFragment>(
            "presenter",
            PresenterType.LOCAL, null,
            WorkoutDetailPresenter::class.java
    ) {
        override fun bind(target: WorkoutDetailFragment, presenter: MvpPresenter<*>) {
            // The cast throws ClassCastException if the presenter handed over is of another type.
            target.presenter = presenter as WorkoutDetailPresenter
        }

        override fun providePresenter(delegateProvider: WorkoutDetailFragment): MvpPresenter<*> {
            return delegateProvider.providePresenter()
        }
    }
}
