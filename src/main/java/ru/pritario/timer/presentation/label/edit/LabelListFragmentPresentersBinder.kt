/*
 * Hands LabelListFragment its presenter for the MVP library. It declares one presenter field,
 * named "presenter", of local type. That field builds a new LabelListPresenter and assigns it to
 * the fragment.
 */
package ru.pritario.timer.presentation.label.edit

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `LabelListFragment$$PresentersBinder`: PresenterBinder<LabelListFragment>() {
  override fun getPresenterFields():MutableList<PresenterField<LabelListFragment>> {
    return mutableListOf<PresenterField<LabelListFragment>>(
        presenterBinder()
    )
}
    /**
     * The name "presenter" matches the fragment's injected field.
     */
    inner class presenterBinder : PresenterField<LabelListFragment>("presenter", PresenterType.LOCAL, null, LabelListPresenter::class.java) {
        override fun bind(target: LabelListFragment, presenter: MvpPresenter<*>) {
            // The cast throws if the library passes a presenter of any other type.
            target.presenter = presenter as LabelListPresenter
        }

        override fun providePresenter(fragment: LabelListFragment): MvpPresenter<*> {
            // Each call builds a fresh presenter with no arguments.
            return LabelListPresenter()
        }
    }
}
