/*
 * Hosts the program exercises screen and hands the program id from its launching intent to its
 * single fragment.
 */
package ru.pritario.timer.presentation.ui.programexercises

import android.content.Context
import android.content.Intent

import androidx.fragment.app.Fragment

import ru.pritario.timer.presentation.ui.base.BaseSingleFragmentActivity

class ProgramExercisesActivity : BaseSingleFragmentActivity() {

    companion object {

        const val PROGRAM_ID = "program_id"

        fun intent(context: Context, programId: String) =
                Intent(context, ProgramExercisesActivity::class.java).apply {
                    putExtra(PROGRAM_ID, programId)
                }
    }

    override fun initFragment(): Fragment {
        // A missing extras bundle and a missing key both give an empty id instead of null, so the
        // fragment always gets a string.
        val programId = intent.extras?.getString(PROGRAM_ID, "") ?: ""
        return ProgramExercisesFragment.instance(programId)
    }

}
