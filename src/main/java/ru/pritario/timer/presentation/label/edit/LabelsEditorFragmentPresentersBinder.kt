/*
 * Tells the MVP framework about the fragment's single presenter field, named "presenter", which
 * has local type. The framework creates the instance with providePresenter and then hands it back
 * to bind.
 */
package ru.pritario.timer.presentation.label.edit

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `LabelsEditorFragment$$PresentersBinder` : PresenterBinder<LabelsEditorFragment>() {

    inner class presenterBinder : PresenterField<LabelsEditorFragment>(
        "presenter",
        PresenterType.LOCAL,
        null,
        LabelListPresenter::class.java
    ) {
        override fun bind(target: LabelsEditorFragment, presenter: MvpPresenter<*>) {
            // The cast is safe because providePresenter only ever returns a LabelListPresenter.
            target.presenter = presenter as LabelListPresenter
        }

        override fun providePresenter(delegateTarget: LabelsEditorFragment): MvpPresenter<*> =
            LabelListPresenter()
    }

    override fun getPresenterFields(): List<PresenterField<LabelsEditorFragment>> = arrayListOf(
        presenterBinder()
    )
}
