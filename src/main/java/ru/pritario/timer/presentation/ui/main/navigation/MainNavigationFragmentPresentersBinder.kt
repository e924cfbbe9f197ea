/*
 * Tells Moxy which presenter field the fragment has and how to fill it. The single entry declares
 * the field named presenter as LOCAL, so its presenter belongs to this fragment instance. New
 * presenters are obtained from the fragment's providePresenter and assigned back to the fragment's
 * field by cast.
 */
package ru.pritario.timer.presentation.ui.main.navigation

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `MainNavigationFragment$$PresentersBinder` :
    PresenterBinder<MainNavigationFragment>() {

    override fun getPresenterFields() = mutableListOf<PresenterField<MainNavigationFragment>>(presenterBinder())

    inner class presenterBinder :
        PresenterField<MainNavigationFragment>(
            "presenter",
            PresenterType.LOCAL,
            null,
            MainNavigationPresenter::class.java
        ) {
        override fun bind(delegated: MainNavigationFragment, presenter: MvpPresenter<*>) {
            delegated.presenter = presenter as MainNavigationPresenter
        }

        override fun providePresenter(delegated: MainNavigationFragment): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }
}
