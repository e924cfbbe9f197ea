/*
 * Tells the Moxy MVP library how to fill the activity's presenter field. It reports a single field
 * named "presenter" of LOCAL type with no tag, obtains its instance from the activity's
 * providePresenter, and writes the instance back by casting it to OpenProgramPresenter.
 */
package ru.pritario.timer.presentation.ui.openprogram

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

import java.util.ArrayList

class `OpenProgramActivity$$PresentersBinder` : PresenterBinder<OpenProgramActivity>() {
    override fun getPresenterFields(): List<PresenterField<OpenProgramActivity>> {
        val list = ArrayList<PresenterField<OpenProgramActivity>>(1)
        list.add(presenterBinder())
        return list
    }

    inner class presenterBinder : PresenterField<OpenProgramActivity>("presenter", PresenterType.LOCAL, null, OpenProgramPresenter::class.java) {
        override fun bind(activity: OpenProgramActivity, presenter: MvpPresenter<*>) {
            // The cast holds because the instance comes from providePresenter below, which always
            // returns an OpenProgramPresenter.
            activity.presenter = presenter as OpenProgramPresenter
        }

        override fun providePresenter(activity: OpenProgramActivity): MvpPresenter<*> {
            return activity.providePresenter()
        }
    }
}
