/*
 * Registers the fragment's single presenter field with Moxy as a local presenter of type
 * TimerResultPresenter with no tag. Moxy creates the presenter through providePresenter, which
 * delegates to the fragment's own factory, and then bind assigns it to the fragment's lateinit
 * property.
 */
package ru.pritario.timer.presentation.ui.timerresult

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `TimerResultFragment$$PresentersBinder` : PresenterBinder<TimerResultFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<TimerResultFragment>> {
        val presenterFields: MutableList<PresenterField<TimerResultFragment>> = ArrayList(1)

        presenterFields.add(
            presenterBinder()
        )

        return presenterFields
    }

    inner class presenterBinder : PresenterField<TimerResultFragment> (
        "presenter",
        PresenterType.LOCAL,
        null,
        TimerResultPresenter::class.java
    ) {
        override fun bind(target: TimerResultFragment, presenter: MvpPresenter<*>) {
            // The cast holds because the field declares TimerResultPresenter as its class.
            target.presenter = presenter as TimerResultPresenter
        }

        override fun providePresenter(delegated: TimerResultFragment): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }
}
