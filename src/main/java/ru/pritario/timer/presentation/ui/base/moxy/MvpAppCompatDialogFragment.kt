package ru.pritario.timer.presentation.ui.base.moxy

import android.os.Bundle
import androidx.appcompat.app.AppCompatDialogFragment
import com.arellomobile.mvp.MvpDelegate

/**
 * A dialog fragment that binds its @InjectPresenter fields through a MvpDelegate and attaches itself to
 * them while started.
 */
open class MvpAppCompatDialogFragment : AppCompatDialogFragment() {

    private var isStateSaved = false

    private var delegate: MvpDelegate<out MvpAppCompatDialogFragment>? = null

    fun getMvpDelegate(): MvpDelegate<out MvpAppCompatDialogFragment> =
        delegate ?: MvpDelegate(this).also { delegate = it }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getMvpDelegate().onCreate(savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
        isStateSaved = false
        getMvpDelegate().onAttach()
    }

    override fun onResume() {
        super.onResume()
        isStateSaved = false
        getMvpDelegate().onAttach()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        isStateSaved = true
        getMvpDelegate().onSaveInstanceState(outState)
        getMvpDelegate().onDetach()
    }

    override fun onStop() {
        super.onStop()
        getMvpDelegate().onDetach()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        getMvpDelegate().onDetach()
        getMvpDelegate().onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Leaving the screen destroys the presenters; a rotation or a fragment kept in the back
        // stack keeps them.
        if (activity?.isFinishing == true) {
            getMvpDelegate().onDestroy()
            return
        }
        if (isStateSaved) {
            isStateSaved = false
            return
        }
        if (isRemovingWithParents()) {
            getMvpDelegate().onDestroy()
        }
    }
}
