/*
 * Connects BackupFragment to its presenter for the Moxy MVP library. It reports one local
 * presenter field named presenter, creates a fresh BackupPresenter when one is requested, and
 * assigns the presenter it is given to the fragment's presenter property.
 */
package ru.pritario.timer.presentation.ui.backup

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

import java.util.ArrayList

class `BackupFragment$$PresentersBinder` : PresenterBinder<BackupFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<BackupFragment>> {
        // A capacity of one matches the single presenter field.
        val list = ArrayList<PresenterField<BackupFragment>>(1)
        list.add(presenterBinder())
        return list
    }

    inner class presenterBinder : PresenterField<BackupFragment>(
        "presenter", PresenterType.LOCAL, null, BackupPresenter::class.java
    ) {

        override fun bind(target: BackupFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as BackupPresenter
        }

        override fun providePresenter(fragment: BackupFragment): MvpPresenter<*> {
            return BackupPresenter()
        }
    }
}
