/*
 * Menu screen that opens one of three design demo screens on top of itself. onCreateView inflates
 * the menu layout, and onViewCreated wires each button to openFragment. openFragment adds the
 * chosen screen into the design container and records it on the back stack.
 */
package ru.pritario.timer.design

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import ru.pritario.timer.R

class DesignNavigationFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.design_navigation_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<View>(R.id.text_btn).setOnClickListener { openFragment(TextFragment()) }
        view.findViewById<View>(R.id.button_btn).setOnClickListener { openFragment(ButtonFragment()) }
        view.findViewById<View>(R.id.edittext_btn).setOnClickListener { openFragment(EditTextFragment()) }
    }

    private fun openFragment(fragment: Fragment) {
        // It uses add rather than replace, so earlier screens stay underneath. If there is no
        // fragment manager, the safe calls skip the whole transaction.
        fragmentManager?.beginTransaction()
            ?.add(R.id.design_container, fragment, "tag")
            ?.addToBackStack("name")
            ?.commit()
    }
}
