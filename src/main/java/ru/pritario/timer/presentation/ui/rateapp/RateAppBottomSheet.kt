/*
 * Asks for a star rating in a bottom sheet, then switches its content to one of two follow-up
 * steps. Five stars lead to a thank-you step that opens the app's store page, either on a button
 * tap or by itself three seconds later. Fewer stars lead to a step that offers to send an email.
 * Any rating marks the prompt as shown in SPProvider and is reported to analytics. The sheet can't
 * be dismissed until two seconds pass or a rating is chosen.
 */
package ru.pritario.timer.presentation.ui.rateapp

import android.os.Bundle
import android.os.Handler
import android.view.View
import com.jakewharton.rxbinding.widget.RxRatingBar
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import ru.pritario.droidtools.library.IntentUtils
import ru.pritario.timer.R
import ru.pritario.timer.base.TimerApplication
import ru.pritario.timer.data.db.SPProvider
import ru.pritario.timer.databinding.DialogRateAppBinding
import ru.pritario.timer.domain.analytics.event.GeneralAnalytics
import ru.pritario.timer.domain.analytics.event.RateAppAnalytics
import ru.pritario.timer.domain.analytics.track
import ru.pritario.timer.infrastructure.android.view.disableDrag
import ru.pritario.timer.infrastructure.android.view.gone
import ru.pritario.timer.infrastructure.android.view.visible
import ru.pritario.timer.presentation.ui.base.BaseBottomSheetDialogFragment
import ru.pritario.timer.utils.sendEmail
import rx.android.schedulers.AndroidSchedulers

class RateAppBottomSheet : BaseBottomSheetDialogFragment(R.layout.dialog_rate_app, GeneralAnalytics.ScreenNames.RATE_APP.screenName()) {

    /**
     * Holds the stage reached: open, positive, or positive_google_play_auto when the store opened
     * by itself.
     */
    private var step: String = "open"
    /**
     * Set only by a tap on the store button. The delayed auto-open checks it so the store is not
     * opened a second time.
     */
    private var dismissed = false
    @Inject lateinit var sp: SPProvider
    private lateinit var binding: DialogRateAppBinding

    init {
        // Injection runs in the constructor, so sp is set before onViewCreated uses it.
        TimerApplication.component.inject(this)
    }

    private fun setCanceledOnTouchOutside(canceled: Boolean) {
        // isCancelable also governs the back button, so back and outside touches are locked or
        // unlocked together. dialog is accessed with a null check because it may not exist yet.
        isCancelable = canceled
        dialog?.setCanceledOnTouchOutside(canceled)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = DialogRateAppBinding.bind(view)
        // The dialog can't be dismissed during the first two seconds
        setCanceledOnTouchOutside(false)
        Handler().postDelayed({
            // The delayed call may run after the sheet is gone, and any exception it throws then
            // is swallowed.
            try {
                setCanceledOnTouchOutside(true)
            } catch (ex: Throwable) { }
        }, 2000)

        binding.rating.disableDrag()
        // Debounce waits until 300 ms pass after the last change. observeOn then brings the event
        // back to the main thread before any view is touched. Changes not made by the user are
        // filtered out.
        RxRatingBar.ratingChangeEvents(binding.rating)
                .debounce(300, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .filter { event -> event.fromUser()}
                .subscribe {
                    setCanceledOnTouchOutside(true)
                    // toInt truncates, so only a full 5 passes rating > 4. For example, 4.5
                    // becomes 4 and goes to the negative step.
                    val rating = it.rating().toInt()
                    if (rating > 4) {
                        showPositiveStep()
                    } else {
                        showNegativeStep()
                    }
                    sp.setShowedRateApp()
                    analytics.track(RateAppAnalytics.RateAppChoiceEvent(rating))
                }
    }

    private fun showPositiveStep() {
        step = "positive"
        binding.title.text = "${requireContext().getString(R.string.rate_title_thanks)} 😍"
        binding.rating.visibility = View.GONE
        binding.button.visible()
        binding.description.visible()
        binding.button.text = requireContext().getString(R.string.rate_app_google_play)
        binding.description.text = requireContext().getString(R.string.rate_des_yes)
        binding.button.setOnClickListener {
            analytics.track(RateAppAnalytics.RateAppClickGooglePlayEvent(false))
            IntentUtils.openAppInMarket(requireContext(), "ru.pritario.timer")
            dismissed = true
            dismiss()
        }
        // Open the store automatically after three seconds
        Handler().postDelayed({
            try {
                if (!dismissed) {
                    step = "positive_google_play_auto"
                    analytics.track(RateAppAnalytics.RateAppClickGooglePlayEvent(true))
                    IntentUtils.openAppInMarket(requireContext(), "ru.pritario.timer")
                    dismiss()
                }
            } catch (ex: Throwable) { }
        }, 3000)
    }

    private fun showNegativeStep() {
        binding.title.text = "${requireContext().getString(R.string.rate_title_thanks)} 😉"
        binding.rating.gone()
        binding.button.visible()
        binding.description.visible()
        binding.button.text = requireContext().getString(R.string.rate_app_write)
        binding.description.text = requireContext().getString(R.string.rate_des_no)
        binding.button.setOnClickListener {
            // The rating bar is hidden by now but still holds the chosen value, which is reported
            // truncated.
            analytics.track(RateAppAnalytics.RateAppClickSendFeedback(binding.rating.rating.toInt()))
            IntentUtils.sendEmail(requireContext())
            dismiss()
        }
    }
}
