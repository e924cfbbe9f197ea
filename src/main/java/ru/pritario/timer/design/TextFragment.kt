/*
 * Fragment that only inflates design_text_fragment into its container without attaching it, and
 * keeps no state or logic of its own.
 */
package ru.pritario.timer.design

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import ru.pritario.timer.R

class TextFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.design_text_fragment, container, false)
}
