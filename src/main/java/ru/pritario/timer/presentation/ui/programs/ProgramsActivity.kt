/*
 * Opens the programs list screen by hosting the fragment from ProgramsFragment.instance() as the
 * activity's single fragment.
 */
package ru.pritario.timer.presentation.ui.programs

import android.content.Context
import android.content.Intent

import androidx.fragment.app.Fragment

import ru.pritario.timer.presentation.ui.base.BaseSingleFragmentActivity
import ru.pritario.timer.presentation.ui.programs.view.ProgramsFragment

class ProgramsActivity: BaseSingleFragmentActivity() {
    override fun initFragment(): Fragment {
        return ProgramsFragment.instance()
    }

    companion object {
        /**
         * The intent carries no extras, so only a context is needed to start it.
         */
        fun intent(context: Context) = Intent(context, ProgramsActivity::class.java)
    }
}
