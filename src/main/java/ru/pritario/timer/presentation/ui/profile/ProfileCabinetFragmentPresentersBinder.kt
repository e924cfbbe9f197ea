/*
 * Connects ProfileCabinetFragment to its presenter for the Moxy MVP library. It declares one local
 * field named "presenter" with no tag. The library gets a new ProfileCabinetPresenter from
 * providePresenter and passes it to bind, which stores it in the fragment.
 */
package ru.pritario.timer.presentation.ui.profile

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

open class `ProfileCabinetFragment$$PresentersBinder` : PresenterBinder<ProfileCabinetFragment>() {

    open inner class presenterBinder : PresenterField<ProfileCabinetFragment>(
        "presenter",
        PresenterType.LOCAL,
        null,
        ProfileCabinetPresenter::class.java) {
        override fun bind(target: ProfileCabinetFragment, presenter: MvpPresenter<*>?) {
            // The cast throws if a presenter of any other class is passed.
            target.presenter = presenter as ProfileCabinetPresenter
        }
        override fun providePresenter(delegateTarget: ProfileCabinetFragment): MvpPresenter<*> = ProfileCabinetPresenter()
    }

    override fun getPresenterFields(): MutableList<PresenterField<ProfileCabinetFragment>> = arrayListOf(presenterBinder())
}
