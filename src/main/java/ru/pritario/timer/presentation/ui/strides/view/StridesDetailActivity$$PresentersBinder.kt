/*
 * Connects StridesDetailActivity to the com.arellomobile.mvp presenter machinery.
 * getPresenterFields returns a one-item list describing the LOCAL field "presenter", which has no
 * tag. The library creates that presenter through the activity's providePresenter and then hands
 * it back through bind.
 */
package ru.pritario.timer.presentation.ui.strides.view

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

import ru.pritario.timer.presentation.ui.strides.StridesDetailPresenter

class `StridesDetailActivity$$PresentersBinder` : PresenterBinder<StridesDetailActivity>() {

    override fun getPresenterFields(): MutableList<PresenterField<in StridesDetailActivity>> {
        val presenters = ArrayList<PresenterField<in StridesDetailActivity>>(1)
        presenters.add(presenterBinder())
        return presenters
    }

    inner class presenterBinder : PresenterField<StridesDetailActivity>(
        "presenter",
        PresenterType.LOCAL,
        null,
        StridesDetailPresenter::class.java
    ) {
        public override fun bind(target: StridesDetailActivity, presenter: MvpPresenter<*>) {
            // The cast expects the StridesDetailPresenter built by providePresenter; any other
            // MvpPresenter type would throw ClassCastException.
            target.presenter = presenter as StridesDetailPresenter
        }

        public override fun providePresenter(delegateTarget: StridesDetailActivity): MvpPresenter<*>? {
            return delegateTarget.providePresenter()
        }
    }

}
