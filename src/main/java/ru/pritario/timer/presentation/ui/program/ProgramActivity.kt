/*
 * Hosts a single program screen, passing the program id from its launching intent into the
 * fragment.
 */
package ru.pritario.timer.presentation.ui.program

import android.content.Context
import android.content.Intent

import androidx.fragment.app.Fragment

import ru.pritario.timer.presentation.ui.base.BaseSingleFragmentActivity

class ProgramActivity : BaseSingleFragmentActivity() {

    companion object {

        @JvmStatic
        val ARG_PROGRAM_ID = "program_id"

        fun intent(context: Context, programId: String): Intent =
            Intent(context, ProgramActivity::class.java).apply {
                putExtra(ARG_PROGRAM_ID, programId)
            }
    }

    override fun initFragment(): Fragment =
        ProgramFragment.instance(intent.extras?.getString(ARG_PROGRAM_ID, "").orEmpty())
}
