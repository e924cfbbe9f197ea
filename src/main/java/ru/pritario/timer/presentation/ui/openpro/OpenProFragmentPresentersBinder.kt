/*
 * Connects OpenProFragment's presenter field to Moxy. It reports one field named "presenter" of
 * local type, writes the supplied presenter into that field, and gets new instances from the
 * fragment's providePresenter().
 */
package ru.pritario.timer.presentation.ui.openpro

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `OpenProFragment$$PresentersBinder` : PresenterBinder<OpenProFragment>() {

    override fun getPresenterFields(): List<PresenterField<OpenProFragment>> {
        return object : ArrayList<PresenterField<OpenProFragment>>(1) {
            init {
                add(presenterBinder())
            }
        }
    }

    inner class presenterBinder : PresenterField<OpenProFragment>(
            "presenter",
            PresenterType.LOCAL, null,
            OpenProPresenter::class.java
    ) {
        override fun bind(target: OpenProFragment, presenter: MvpPresenter<*>) {
            // The cast throws if Moxy supplies anything other than an OpenProPresenter.
            target.presenter = presenter as OpenProPresenter
        }

        override fun providePresenter(delegateProvider: OpenProFragment): MvpPresenter<*> {
            return delegateProvider.providePresenter()
        }
    }
}
