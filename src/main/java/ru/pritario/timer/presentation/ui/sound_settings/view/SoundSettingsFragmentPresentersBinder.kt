/*
 * Tells the MVP library about the fragment's one presenter field. It is declared local and has no
 * tag. The library uses providePresenter to create a new SoundSettingsPresenter and bind to put it
 * into the fragment's presenter property.
 */
package ru.pritario.timer.presentation.ui.sound_settings.view

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

import ru.pritario.timer.presentation.ui.sound_settings.SoundSettingsPresenter

class `SoundSettingsFragment$$PresentersBinder`: PresenterBinder<SoundSettingsFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<SoundSettingsFragment>> {
        // The capacity is 1 because the fragment declares exactly one injected presenter.
        val list = ArrayList<PresenterField<SoundSettingsFragment>>(1)
        list.add(presenterBinder())
        return list
    }

    inner class presenterBinder : PresenterField<SoundSettingsFragment>(
            "presenter",
            PresenterType.LOCAL,
            null,
            SoundSettingsPresenter::class.java
    ) {
        /**
         * The cast holds because providePresenter only ever returns a SoundSettingsPresenter.
         */
        override fun bind(delegated: SoundSettingsFragment, presenter: MvpPresenter<*>) {
            delegated.presenter = presenter as SoundSettingsPresenter
        }

        override fun providePresenter(delegated: SoundSettingsFragment): MvpPresenter<*> {
            return SoundSettingsPresenter()
        }
    }
}
