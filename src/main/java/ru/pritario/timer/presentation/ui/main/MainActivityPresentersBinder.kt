/*
 * Tells the MVP library how to create MainActivity's presenter and assign it to the presenter
 * field.
 */
package ru.pritario.timer.presentation.ui.main

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `MainActivity$$PresentersBinder`: PresenterBinder<MainActivity>() {

    /**
     * Describes the single presenter field as a LOCAL presenter with no custom tag.
     */
    inner class presenterBinder : PresenterField<MainActivity>(
        "presenter",
        PresenterType.LOCAL,
        null,
        MainPresenter::class.java
    ) {
        override fun bind(
            target: MainActivity,
            presenter: MvpPresenter<*>
        ) {
            target.presenter = presenter as MainPresenter
        }

        override fun providePresenter(delegateView: MainActivity): MvpPresenter<*> {
            // A new MainPresenter with no arguments is built each time the library asks for one.
            return MainPresenter()
        }
    }

    /**
     * Returns a new list holding the one presenter field on each call.
     */
    override fun getPresenterFields(): MutableList<PresenterField<MainActivity>> {
        return mutableListOf(
            presenterBinder()
        )
    }
}
