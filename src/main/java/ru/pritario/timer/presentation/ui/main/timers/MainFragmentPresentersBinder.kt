/*
 * Tells the MVP library how to fill MainFragment's presenter field: one LOCAL presenter with no
 * tag, of type TimersAndCatalogPresenter. The library asks providePresenter for a new instance and
 * then passes it to bind.
 */
package ru.pritario.timer.presentation.ui.main.timers

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `MainFragment$$PresentersBinder` : PresenterBinder<MainFragment>() {

    inner class presenterBinder :
        PresenterField<MainFragment>(
            "presenter",
            PresenterType.LOCAL,
            null,
            TimersAndCatalogPresenter::class.java
        ) {
        public override fun bind(delegated: MainFragment, presenter: MvpPresenter<*>?) {
            // Throws ClassCastException if the library passes any other presenter type.
            delegated!!.presenter = presenter as TimersAndCatalogPresenter
        }

        override fun providePresenter(delegated: MainFragment): MvpPresenter<*> {
            return TimersAndCatalogPresenter()
        }
    }

    /**
     * The list has exactly one entry, one per injected field.
     */
    override fun getPresenterFields(): List<PresenterField<MainFragment>> {
        val list: MutableList<PresenterField<MainFragment>> =
            ArrayList<PresenterField<MainFragment>>(1)
        list.add(presenterBinder())
        return list
    }
}
