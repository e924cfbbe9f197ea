/*
 * Tells the Moxy framework how to fill IntegrationSettingsFragment.presenter. getPresenterFields
 * reports exactly one field, a LOCAL presenter with no tag; providePresenter builds a fresh
 * IntegrationSettingsPresenter and bind casts and stores whatever instance the framework passes
 * back.
 */
package ru.pritario.timer.presentation.ui.integration

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `IntegrationSettingsFragment$$PresentersBinder` : PresenterBinder<IntegrationSettingsFragment>() {
    override fun getPresenterFields(): List<PresenterField<IntegrationSettingsFragment>> {
        val presenterFields: MutableList<PresenterField<IntegrationSettingsFragment>> = ArrayList(1)
        presenterFields.add(presenterBinder())
        return presenterFields
    }

    inner class presenterBinder : PresenterField<IntegrationSettingsFragment>(
        "presenter",
        PresenterType.LOCAL,
        null,
        IntegrationSettingsPresenter::class.java) {
        override fun bind(fragment: IntegrationSettingsFragment, presenter: MvpPresenter<*>?) {
            // The unchecked cast throws ClassCastException if the framework hands over any other
            // presenter type.
            fragment.presenter = presenter as IntegrationSettingsPresenter
        }

        override fun providePresenter(fragment: IntegrationSettingsFragment): MvpPresenter<*> {
            return IntegrationSettingsPresenter()
        }
    }
}
