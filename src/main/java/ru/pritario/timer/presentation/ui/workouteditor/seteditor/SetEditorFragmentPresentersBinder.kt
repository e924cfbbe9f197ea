/*
 * Connects SetEditorFragment's presenter property to the Moxy MVP library. getPresenterFields
 * returns a single field descriptor. That descriptor names the "presenter" property, marks it
 * LOCAL with no tag, creates the instance through the fragment's providePresenter and assigns it
 * back in bind.
 */
package ru.pritario.timer.presentation.ui.workouteditor.seteditor

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `SetEditorFragment$$PresentersBinder` : PresenterBinder<SetEditorFragment>() {

    override fun getPresenterFields(): List<PresenterField<SetEditorFragment>> {
        val presenterFieldBinders = ArrayList<PresenterField<SetEditorFragment>>(1)
        presenterFieldBinders.add(presenterBinder())

        return presenterFieldBinders
    }

    inner class presenterBinder : PresenterField<SetEditorFragment>(
        "presenter",
        PresenterType.LOCAL,
        null,
        SetEditorPresenter::class.java) {

        override fun bind(target: SetEditorFragment, presenter: MvpPresenter<*>) {
            // The cast holds because providePresenter below always builds a SetEditorPresenter.
            target.presenter = presenter as SetEditorPresenter
        }

        override fun providePresenter(delegated: SetEditorFragment): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }
}
