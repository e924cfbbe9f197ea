/*
 * Connects AchivesFragment to its presenter for Moxy: it lists the single presenter field, creates
 * an AchivesPresenter for it and assigns that instance back into fragment.presenter.
 */
package ru.pritario.timer.presentation.ui.achive

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `AchivesFragment$$PresentersBinder` : PresenterBinder<AchivesFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<AchivesFragment>> =
        mutableListOf(presenterBinder())

    /**
     * LOCAL scope keeps the presenter tied to this fragment rather than shared globally.
     */
    inner class presenterBinder :
        PresenterField<AchivesFragment>("presenter", PresenterType.LOCAL, null, AchivesPresenter::class.java) {

        override fun bind(fragment: AchivesFragment, presenter: MvpPresenter<*>) {
            fragment.presenter = presenter as AchivesPresenter
        }

        override fun providePresenter(delegated: AchivesFragment): MvpPresenter<*> =
            AchivesPresenter()
    }
}
