/*
 * Base for dialog fragments shown full screen. onCreate applies the fullscreen dialog style,
 * onStart stretches the window to fill its parent, and onResume paints the root view's background
 * and then fires the subclass's open-screen event. Subclasses supply the layout through layoutRes.
 * onViewCreated finds the view with id toolbar, fills in its menu and stores it. showHome,
 * showClose and setTitle act on that stored toolbar, so they do nothing before onViewCreated or
 * when the layout has no toolbar.
 */
package ru.pritario.timer.presentation.ui.base

import analytics.Analytics
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import androidx.annotation.CallSuper
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import ru.pritario.timer.R
import ru.pritario.timer.presentation.ui.base.moxy.MvpAppCompatDialogFragment
import ru.pritario.timer.utils.ViewUtils

abstract class FullScreenDialogFragment : MvpAppCompatDialogFragment(), FragmentAnalytics {

    protected var toolbar: Toolbar? = null

    @get:LayoutRes
    abstract val layoutRes: Int
    abstract fun onOpenScreenEvent()
    open val backgroundColorId: Int = R.color.background_content
    open var optionsMenuId: Int = 0

    override val analytics: Analytics
        get() = super.analytics

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The style must be set here, before the dialog is created, because a style set after
        // creation has no effect.
        setStyle(STYLE_NORMAL, R.style.DialogFullscreen)

    }


    override fun onStart() {
        super.onStart()

        // dialog is null when the fragment is not shown as a dialog, and then nothing is resized.
        dialog?.window
            ?.setLayout(MATCH_PARENT, MATCH_PARENT)
    }


    override fun onResume() {
        // The background is applied again on every resume, before super.onResume and the
        // open-screen event.
        view?.setBackgroundColor(ContextCompat.getColor(requireContext(), backgroundColorId))

        super.onResume()
        onOpenScreenEvent()
    }

    @CallSuper
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(layoutRes, container, false)
        return view
    }

    @CallSuper
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val toolbar: Toolbar? = view.findViewById<Toolbar?>(R.id.toolbar)?.also {
            (activity as? AppCompatActivity)
                ?.supportActionBar
                ?.setTitle("")


            // Zero means no menu; any other value is inflated as a menu resource into the toolbar.
            optionsMenuId.takeIf { it != 0 }
                ?.let(it::inflateMenu)
            it.setOnMenuItemClickListener { menuItem -> onOptionsItemSelected(menuItem) }

            // Only items present at this point are tinted; items added later keep their own icon
            // colour.
            repeat(it.menu.size()) { index ->
                it.menu.getItem(index).also {
                    if (it.icon != null)
                        ViewUtils.tintDrawable(
                            it.icon,
                            ContextCompat.getColor(requireContext(), R.color.toolbar_icon)
                        )
                }
            }
        }
        // Stays null when the layout has no toolbar view.
        this.toolbar = toolbar


    }

    fun showHome(callback: (() -> Unit)? = null) {
        toolbar?.run {
            navigationIcon = ContextCompat.getDrawable(requireContext(), R.drawable.ic_toolba_back)?.also {
                ViewUtils.tintDrawable(it,
                    ContextCompat.getColor(requireContext(), R.color.toolbar_icon)
                )
            }
        }
        toolbar?.setNavigationOnClickListener {
            // invoke returns a non-null Unit, so dismiss runs only when no callback was given.
            callback?.invoke()?: dismiss()
        }
    }

    fun showClose(callback: (() -> Unit)? = null) {
        toolbar?.run {
            navigationIcon = ContextCompat.getDrawable(requireContext(), R.drawable.ic_close_24dp)?.also {
                ViewUtils.tintDrawable(it,
                    ContextCompat.getColor(requireContext(), R.color.toolbar_icon)
                )
            }
        }
        toolbar?.setNavigationOnClickListener {
            callback?.invoke()?: dismiss()
        }
    }

    fun setTitle(title: String) {
        // Does nothing while toolbar is null.
        toolbar?.setTitle(title)
    }
}
