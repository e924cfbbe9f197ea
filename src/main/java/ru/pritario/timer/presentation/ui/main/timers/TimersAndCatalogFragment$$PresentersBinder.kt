/*
 * Supplies the Moxy presenter wiring for TimersAndCatalogFragment. It declares one LOCAL presenter
 * field named "presenter" with no tag. providePresenter creates a new TimersAndCatalogPresenter,
 * and bind casts the presenter it is handed and stores it in the fragment's field.
 */
package ru.pritario.timer.presentation.ui.main.timers

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `TimersAndCatalogFragment$$PresentersBinder` : PresenterBinder<TimersAndCatalogFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<TimersAndCatalogFragment>> {
        return mutableListOf(presenterBinder())
    }

    inner class presenterBinder : PresenterField<TimersAndCatalogFragment>(
            "presenter", PresenterType.LOCAL, null, TimersAndCatalogPresenter::class.java
    ) {

        override fun bind(target: TimersAndCatalogFragment, presenter: MvpPresenter<*>?) {
            // The unchecked cast throws ClassCastException if the presenter is of any other type.
            target.presenter = presenter as TimersAndCatalogPresenter
        }

        override fun providePresenter(delegateTarget: TimersAndCatalogFragment): MvpPresenter<*> {
            return TimersAndCatalogPresenter()
        }

    }
}
