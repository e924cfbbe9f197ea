/*
 * Binds ProgramsFragment's presenter field to the MVP library. It declares one field named
 * presenter, of LOCAL type and with no tag. When the library asks, it creates a new
 * ProgramsPresenter and assigns it to the fragment's lateinit presenter, which must happen before
 * the fragment uses it.
 */
package ru.pritario.timer.presentation.ui.programs.view

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

open class `ProgramsFragment$$PresentersBinder` : PresenterBinder<ProgramsFragment>() {

    inner class presenterBinder : PresenterField<ProgramsFragment>("presenter", PresenterType.LOCAL, null, ru.pritario.timer.presentation.ui.programs.presenter.ProgramsPresenter::class.java) {

        override fun bind(target: ProgramsFragment, presenter: MvpPresenter<*>) {
            // The cast throws ClassCastException if any other presenter type is passed in.
            target.presenter = presenter as ru.pritario.timer.presentation.ui.programs.presenter.ProgramsPresenter
        }

        override fun providePresenter(delegateTarget: ProgramsFragment): MvpPresenter<*> {
            return ru.pritario.timer.presentation.ui.programs.presenter.ProgramsPresenter()
        }
    }

    override fun getPresenterFields(): List<PresenterField<ProgramsFragment>> {
        return listOf<PresenterField<ProgramsFragment>>(presenterBinder())
    }
}
