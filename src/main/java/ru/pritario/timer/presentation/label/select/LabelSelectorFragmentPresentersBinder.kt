/*
 * Tells Moxy how to fill LabelSelectorFragment's presenter field, which is a single local field
 * with no tag. Its presenter comes from the fragment's providePresenter, so the selected-ids
 * argument reaches the constructor. bind casts and assigns the presenter once Moxy hands it over.
 */
package ru.pritario.timer.presentation.label.select

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `LabelSelectorFragment$$PresentersBinder` : PresenterBinder<LabelSelectorFragment>() {

    inner class presenterBinder : PresenterField<LabelSelectorFragment>("presenter", PresenterType.LOCAL, null as String?, LabelSelectorPresenter::class.java) {
        override fun bind(target: LabelSelectorFragment, presenter: MvpPresenter<*>?) {
            target.presenter = presenter as LabelSelectorPresenter
        }

        override fun providePresenter(delegated: LabelSelectorFragment): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }

    override fun getPresenterFields(): List<PresenterField<LabelSelectorFragment>> {
        val list = ArrayList<PresenterField<LabelSelectorFragment>>(1)
        list.add(presenterBinder())
        return list
    }
}
