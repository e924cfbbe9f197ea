package ru.pritario.timer.presentation.ui.base.moxy

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.arellomobile.mvp.MvpDelegate

/**
 * A Fragment that binds its @InjectPresenter fields through a MvpDelegate and attaches itself to
 * them while started.
 */
open class MvpAppCompatFragment : Fragment() {

    private var isStateSaved = false

    private var delegate: MvpDelegate<out MvpAppCompatFragment>? = null

    fun getMvpDelegate(): MvpDelegate<out MvpAppCompatFragment> =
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

/**
 * This fragment or one of the fragments it sits in is being removed.
 */
internal fun Fragment.isRemovingWithParents(): Boolean =
    generateSequence(this) { it.parentFragment }.any { it.isRemoving }
