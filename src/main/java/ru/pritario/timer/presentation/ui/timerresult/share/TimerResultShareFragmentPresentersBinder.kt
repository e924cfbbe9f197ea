/*
 * Connects TimerResultShareFragment to its presenter for Moxy. It declares a single local
 * presenter field, creates the instance through the fragment's providePresenter, and assigns it to
 * the fragment's lateinit presenter property.
 */
package ru.pritario.timer.presentation.ui.timerresult.share

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `TimerResultShareFragment$$PresentersBinder` : PresenterBinder<TimerResultShareFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<TimerResultShareFragment>> {

        val presenters = ArrayList<PresenterField<TimerResultShareFragment>>(1)

        presenters.add(presenterBinder())
        return presenters
    }

    inner class presenterBinder : PresenterField<TimerResultShareFragment>(
            "presenter", PresenterType.LOCAL, null,
            TimerResultSharePresenter::class.java) {
        override fun bind(target: TimerResultShareFragment, presenter: MvpPresenter<*>) {
            // The cast holds because the field is declared with TimerResultSharePresenter as its
            // class.
            target.presenter = presenter as TimerResultSharePresenter
        }

        override fun providePresenter(delegated: TimerResultShareFragment): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }
}
