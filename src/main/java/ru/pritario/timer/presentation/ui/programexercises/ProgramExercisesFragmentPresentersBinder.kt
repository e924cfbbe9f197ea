/*
 * Tells the MVP library how to create the fragment's single presenter and attach it.
 * getPresenterFields lists one field descriptor. The library calls providePresenter to get an
 * instance and then bind to assign that instance to the fragment's presenter property.
 */
package ru.pritario.timer.presentation.ui.programexercises

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `ProgramExercisesFragment$$PresentersBinder` : PresenterBinder<ProgramExercisesFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<ProgramExercisesFragment>> {
        val presenterFields = ArrayList<PresenterField<ProgramExercisesFragment>>(1)
        presenterFields.add(presenterBinder())
        return presenterFields
    }

    /**
     * Describes the "presenter" field as LOCAL, with no tag and the type
     * ProgramExercisesPresenter.
     */
    inner class presenterBinder : PresenterField<ProgramExercisesFragment>(
            "presenter",
            PresenterType.LOCAL,
            null,
            ProgramExercisesPresenter::class.java
    ) {

        override fun bind(
                target: ProgramExercisesFragment,
                presenter: MvpPresenter<*>
        ) {
            target.presenter = (presenter as ProgramExercisesPresenter)
        }

        override fun providePresenter(delegateProvider: ProgramExercisesFragment): MvpPresenter<*> {
            return ProgramExercisesPresenter()
        }
    }

}
