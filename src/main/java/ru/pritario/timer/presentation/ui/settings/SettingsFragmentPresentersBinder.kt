/*
 * Connects SettingsFragment to its SettingsPresenter for the MVP library. getPresenterFields
 * reports a single field named "presenter" of local type. That field's object creates a new
 * SettingsPresenter and writes it into the fragment's lateinit presenter property.
 */
package ru.pritario.timer.presentation.ui.settings

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `SettingsFragment$$PresentersBinder` : PresenterBinder<SettingsFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<SettingsFragment>> {
        val presenters = ArrayList<PresenterField<SettingsFragment>>(1)
        presenters.add(presenterBinder())
        return presenters
    }

    inner class presenterBinder : PresenterField<SettingsFragment>("presenter", PresenterType.LOCAL,null, SettingsPresenter::class.java){
        override fun bind(target: SettingsFragment?, presenter: MvpPresenter<*>?) {
            // The !! throws if target is null. The cast fails unless the given presenter is a
            // SettingsPresenter.
            target!!.presenter = presenter as SettingsPresenter
        }

        override fun providePresenter(delegateTag: SettingsFragment?): MvpPresenter<*> {
            // Each call returns a fresh presenter, and the fragment argument is not used.
            return SettingsPresenter()
        }
    }
}
