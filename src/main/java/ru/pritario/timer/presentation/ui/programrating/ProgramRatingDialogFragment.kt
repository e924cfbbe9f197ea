/*
 * Shows a bottom-sheet dialog where the user rates a program and can write a review, which is sent
 * only as an analytics event. The companion show method puts the program id and name into the
 * fragment arguments, and the view setup reads them back for the title and for the event. Both the
 * text listener and the rating listener run the same check, which decides whether the send button
 * is enabled.
 */
package ru.pritario.timer.presentation.ui.programrating

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import ru.pritario.core.common.model.ProgramInfo
import ru.pritario.droidtools.library.onClick
import ru.pritario.timer.R
import ru.pritario.timer.databinding.FrProgramRatingBinding
import ru.pritario.timer.domain.analytics.event.GeneralAnalytics
import ru.pritario.timer.domain.analytics.event.ProgramAnalytics
import ru.pritario.timer.infrastructure.android.view.disableDrag
import ru.pritario.timer.infrastructure.android.view.disableParentScroll
import ru.pritario.timer.presentation.ui.base.BaseBottomSheetDialogFragment

class ProgramRatingDialogFragment : BaseBottomSheetDialogFragment(R.layout.fr_program_rating, GeneralAnalytics.ScreenNames.PROGRAM_RATE.screenName()) {

    private lateinit var binding: FrProgramRatingBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding = FrProgramRatingBinding.bind(view)
        super.onViewCreated(view, savedInstanceState)

        val programName = arguments?.get("name") as String
        binding.title.text = getString(R.string.progress_rate_title, programName)


        binding.message.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                checkButtonState()
            }
        })

        binding.message.disableParentScroll()
        binding.rating.setOnRatingBarChangeListener { ratingBar, rating, fromUser ->
            checkButtonState()
        }
        binding.rating.disableDrag()

        // The id and name are read back from the arguments, and the float rating is truncated, so
        // 3.5 stars is reported as 3.
        binding.send.onClick {
            analytics.track(ProgramAnalytics.programSendReview(
                    arguments?.get("id") as String,
                    arguments?.get("name") as String,
                    binding.rating.rating.toInt(),
                    binding.message.text.toString()))
            showToast("\uD83C\uDF89\uD83C\uDF89\uD83C\uDF89")
            dismiss()
        }
    }

    private fun checkButtonState() {
        // The button is enabled when either input has content, for example rating 0 with the text
        // "ok", or rating 1 with empty text.
        binding.send.isEnabled = binding.rating.rating.toInt() > 0 || binding.message.text.isNotEmpty()
    }

    companion object {
        /**
         * Packs only the id and name that the dialog reads back, and "program_rating" is the tag
         * the fragment is shown under.
         */
        fun show(fragmentManager: FragmentManager, program: ProgramInfo) {
            val fr = ProgramRatingDialogFragment()
            fr.arguments = bundleOf(
                    "id" to program.programId,
                    "name" to program.name
            )
            fr.show(fragmentManager, "program_rating")
        }
    }
}
