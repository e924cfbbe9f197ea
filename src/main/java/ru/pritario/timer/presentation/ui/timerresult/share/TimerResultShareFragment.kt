/*
 * Shows a shareable image of a finished workout and passes it to the system share flow. The
 * fragment builds its Moxy presenter from the path, duration and calories that newInstance puts
 * into its arguments. The presenter renders the image and calls back through the
 * TimerResultShareView methods here. startLoading and finishLoading swap the progress indicator
 * and the share button. A share tap goes to the presenter, which calls runShare once a file
 * exists. Each resume asks the presenter to check for an achievement to show.
 */
package ru.pritario.timer.presentation.ui.timerresult.share

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import org.slf4j.Logger
import ru.pritario.droidtools.library.binding.bindView
import ru.pritario.droidtools.library.onClick
import ru.pritario.timer.R
import ru.pritario.timer.domain.achive.Achive
import ru.pritario.timer.domain.analytics.event.GeneralAnalytics
import ru.pritario.timer.domain.analytics.event.WorkoutAnalytics
import ru.pritario.timer.domain.analytics.track
import ru.pritario.timer.domain.workoutimageshare.ImageShareService
import ru.pritario.timer.domain.workoutimageshare.ImageShareWorkoutData
import ru.pritario.timer.infrastructure.logger.LoggerFactory
import ru.pritario.timer.presentation.ui.AchiveDialog
import ru.pritario.timer.presentation.ui.base.BaseFragment
import java.io.File

class TimerResultShareFragment : BaseFragment(R.layout.fr_timer_result_share, GeneralAnalytics.ScreenNames.WORKOUT_RESULT_SHARE), TimerResultShareView {
    @InjectPresenter
    lateinit var presenter: TimerResultSharePresenter

    /**
     * Moxy calls this through the presenter binder when it needs a new presenter. Any missing
     * argument becomes an empty string, and the values reach ImageShareWorkoutData in path,
     * duration, calories order.
     */
    @ProvidePresenter
    fun providePresenter(): TimerResultSharePresenter =
            TimerResultSharePresenter(ImageShareWorkoutData(arguments?.getString(ARG_PATH)
                    ?: "",
                    arguments?.getString(ARG_DURATION)
                            ?: "",
                    arguments?.getString(ARG_CALORIES)
                            ?: ""))

    private val image: ImageView by bindView(this, R.id.share_image)
    private val shareButton: View by bindView(this, R.id.share)
    private val progress: View by bindView(this, R.id.progress)
    val logger: Logger

    init {
        // Each fragment instance gets its own logger, with the fragment itself as the source.
        logger = LoggerFactory.create(this)
    }

    fun log(mes: String) {
        logger.trace(mes)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onClick(shareButton) { presenter.onClickShare() }
    }

    override fun runShare(file: File) {
        // The click is tracked before the file is handed to ImageShareService.
        analytics.track(WorkoutAnalytics.WorkoutResultClickShareImageEvent())
        ImageShareService.shareImage(requireContext(), file)
    }

    override fun showImage(file: File) {
        // Memory and disk caching are both off, so each call decodes the file as it is now rather
        // than an earlier cached copy.
        Glide.with(requireContext()).load(file)
                .apply(RequestOptions()
                        .fitCenter()
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE))
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(image)
    }

    override fun showError(message: String) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    override fun startLoading() {
        // Hiding the share button while loading keeps it from being tapped before an image file
        // exists.
        progress.visibility = View.VISIBLE
        shareButton.visibility = View.GONE
    }

    override fun finishLoading() {
        progress.visibility = View.GONE
        shareButton.visibility = View.VISIBLE
    }

    override fun showAchive(achive: Achive?) {
        // A null achievement shows nothing. Otherwise the fragment must be attached and its root
        // view must be a ViewGroup to host the dialog.
        achive?.let { AchiveDialog(it).show(context!!, view as ViewGroup) }
    }

    override fun onResume() {
        super.onResume()
        presenter.onResume()
    }

    companion object {
        const val ARG_PATH = "path"
        const val ARG_CALORIES = "calories"
        const val ARG_DURATION = "duration"
        fun newInstance(path: String, calories: String, duration: String): TimerResultShareFragment {
            val f = TimerResultShareFragment()
            val b = Bundle()
            b.putString(ARG_DURATION, duration)
            b.putString(ARG_CALORIES, calories)
            b.putString(ARG_PATH, path)
            f.arguments = b
            return f
        }
    }
}
