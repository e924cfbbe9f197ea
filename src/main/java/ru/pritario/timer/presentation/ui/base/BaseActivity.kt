/*
 * Ties the Moxy delegate to the activity lifecycle. Views attach on start and resume and detach on
 * stop and on saving state. Presenters are destroyed only when the activity is really finishing.
 */
package ru.pritario.timer.presentation.ui.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.arellomobile.mvp.MvpDelegate
import ru.pritario.timer.R
import ru.pritario.timer.presentation.ui.common.BackButtonListener

/**
 * An AppCompat activity that binds its @InjectPresenter fields through a MvpDelegate. Back goes
 * first to the fragment shown in R.id.container when it handles it.
 */
abstract class BaseActivity : AppCompatActivity() {

    private var delegate: MvpDelegate<out BaseActivity>? = null

    /**
     * Created lazily and then reused, so every lifecycle call reaches the same delegate.
     */
    fun getMvpDelegate(): MvpDelegate<out BaseActivity> =
        delegate ?: MvpDelegate(this).also { delegate = it }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getMvpDelegate().onCreate(savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
        getMvpDelegate().onAttach()
    }

    override fun onResume() {
        super.onResume()
        getMvpDelegate().onAttach()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        getMvpDelegate().onSaveInstanceState(outState)
        // Detaching after saving means no view command is applied once state has been saved.
        getMvpDelegate().onDetach()
    }

    override fun onStop() {
        super.onStop()
        getMvpDelegate().onDetach()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The view is released on every destroy, but presenters only when finishing, so a
        // recreated activity gets the same presenters back.
        getMvpDelegate().onDestroyView()
        if (isFinishing) {
            getMvpDelegate().onDestroy()
        }
    }

    override fun onBackPressed() {
        val fragment = supportFragmentManager.findFragmentById(R.id.container)
        // Only a BackButtonListener that returns true consumes the press; any other fragment falls
        // through to default handling.
        if ((fragment as? BackButtonListener)?.onBackPressed() == true) {
            return
        }
        super.onBackPressed()
    }
}
