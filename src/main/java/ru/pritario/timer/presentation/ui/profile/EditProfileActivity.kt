/*
 * Opens the profile editor: a single-fragment activity whose only content is an
 * EditProfileFragment, and whose companion builds the Intent that starts it.
 */
package ru.pritario.timer.presentation.ui.profile

import android.content.Context
import android.content.Intent

import androidx.fragment.app.Fragment

import ru.pritario.timer.presentation.ui.base.BaseSingleFragmentActivity

class EditProfileActivity : BaseSingleFragmentActivity() {

    override fun initFragment(): Fragment =
        EditProfileFragment()

    companion object {
        fun intent(context: Context): Intent {
            return Intent(context, EditProfileActivity::class.java)
        }
    }

}
