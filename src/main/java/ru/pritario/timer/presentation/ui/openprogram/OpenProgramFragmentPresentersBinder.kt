/*
 * Lets the MVP library create and attach the fragment's presenter. The single local
 * PresenterField, with no tag, builds the presenter through the fragment's providePresenter, and
 * bind then stores it in the fragment's lateinit field.
 */
package ru.pritario.timer.presentation.ui.openprogram

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `OpenProgramFragment$$PresentersBinder` : PresenterBinder<OpenProgramFragment>() {

    inner class presenterBinder : PresenterField<OpenProgramFragment>(
        "presenter",
        PresenterType.LOCAL,
        null,
        OpenProgramPresenter::class.java
    ) {

        override fun bind(target: OpenProgramFragment, presenter: MvpPresenter<*>) {
            // The cast holds because providePresenter always returns an OpenProgramPresenter.
            target.presenter = presenter as OpenProgramPresenter
        }

        override fun providePresenter(delegateView: OpenProgramFragment): MvpPresenter<*> {
            return delegateView.providePresenter()
        }
    }

    override fun getPresenterFields(): List<PresenterField<OpenProgramFragment>> {
        return arrayListOf<PresenterField<OpenProgramFragment>>(presenterBinder())
    }
}
