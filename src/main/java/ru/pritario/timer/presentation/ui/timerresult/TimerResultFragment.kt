/*
 * Shows a finished workout result for editing: name, comment, date, summary tiles, counted items,
 * interval bars, a heart-rate chart and an optional photo. The Moxy presenter, built in
 * providePresenter from the fragment arguments, pushes data in through the TimerResultView
 * callbacks, and the fragment passes saves, photo actions and back presses back to it. Attaching a
 * photo runs from the pick dialog through a permission check (or a permission request answered in
 * onRequestPermissionsResult) to a gallery or camera intent, and ends in onActivityResult calling
 * presenter.onPhotoUpdate. fileUri is the one piece of state shared between starting the camera
 * and reading its result, and it is kept across recreation through the saved instance state.
 */
package ru.pritario.timer.presentation.ui.timerresult

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.PopupMenu
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.bumptech.glide.request.RequestOptions
import ru.pritario.chartview.app.utils.Colors
import ru.pritario.chartview.app.utils.Colors.Type
import ru.pritario.chartview.domain.Chart
import ru.pritario.chartview.domain.Resolution
import ru.pritario.core.common.timerresult.model.TimerResultIntervalModel
import ru.pritario.core.common.timerresult.model.TimerResultItemModel
import ru.pritario.core.common.timerresult.model.TimerResultModel
import ru.pritario.droidtools.library.IntentUtils
import ru.pritario.droidtools.library.binding.bindView
import ru.pritario.droidtools.library.onClick
import ru.pritario.timer.R
import ru.pritario.timer.domain.analytics.event.OpenScreenEvent
import ru.pritario.timer.infrastructure.android.NightHelper
import ru.pritario.timer.infrastructure.glide.RoundedCornersTransformation
import ru.pritario.timer.infrastructure.logger.LoggerFactory
import ru.pritario.timer.presentation.ui.base.BaseFragment
import ru.pritario.timer.presentation.ui.common.loadImage
import ru.pritario.timer.presentation.ui.components.PickPhotoBottomSheetDialog
import ru.pritario.timer.presentation.ui.components.ProgressTextView
import ru.pritario.timer.presentation.ui.components.expandable.ExpandableLayout
import ru.pritario.timer.presentation.ui.ttt.HrViewWidget
import ru.pritario.timer.utils.FileUtil
import ru.pritario.timer.utils.FormatUtil
import ru.pritario.timer.utils.checkPermission
import ru.pritario.timer.utils.getFile
import ru.pritario.timer.utils.openCamera
import ru.pritario.timer.utils.openGallery
import ru.pritario.timer.utils.showNumericPicker

class TimerResultFragment : BaseFragment(), TimerResultView {

    private val vSave by bindView<View>(R.id.save)

    private val resultName by bindView<EditText>(R.id.result_name)
    private val resultComment by bindView<EditText>(R.id.result_comment)

    private val summaryContainer by bindView<ViewGroup>(R.id.summary_container)
    private val intervalContainer by bindView<ViewGroup>(R.id.interval_container)
    private val resultDate by bindView<TextView>(R.id.result_date)
    private val graphContainer by bindView<ViewGroup>(R.id.graph_container)
    private val chartNew by bindView<HrViewWidget>(R.id.chart_new)
    private val hrValues by bindView<TextView>(R.id.hr_values)
    private val summaryDuration by bindView<ViewGroup>(R.id.summary_duration)
    private val summaryRest by bindView<ViewGroup>(R.id.summary_rest)
    private val summaryHR by bindView<ViewGroup>(R.id.summary_hr)
    private val summaryCalories by bindView<ViewGroup>(R.id.summary_calories)
    private val addPhotoButton by bindView<View>(R.id.add_photo)

    private val photoImage by bindView<ImageView>(R.id.photo)
    private val photoContainer by bindView<View>(R.id.photo_container)
    private val photoMenu by bindView<View>(R.id.photo_menu)
    private val photoShare by bindView<View>(R.id.share)

    @InjectPresenter
    lateinit var presenter: TimerResultPresenter

    /**
     * Built lazily on first show, so the fragment must be attached to a context by then. Each
     * option closes the dialog and then either starts its picker at once or requests the missing
     * permissions; the request code it uses makes onRequestPermissionsResult start that same
     * picker once everything is granted.
     */
    private val pickPhotoDialog: PickPhotoBottomSheetDialog by lazy {
        PickPhotoBottomSheetDialog(context!!).also { dialog ->
            dialog.setListener(
                object : PickPhotoBottomSheetDialog.OnClickListener {
                    override fun onGalleryPhotoClicked() {
                        dialog.dismiss()
                        if (checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                            startGalleryPhotoPicker()
                        } else {
                            requestPermissions(
                                arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                                REQUEST_PERMISSION_WRITE_EXTERNAL_STORAGE
                            )
                        }
                    }

                    override fun onCapturePhotoClicked() {
                        dialog.dismiss()
                        // The camera path needs both permissions, and asks for them together under
                        // one request code so a single grant callback decides.
                        if (checkPermission(Manifest.permission.CAMERA) &&
                            checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        ) {
                            startCameraPhotoPicker()
                        } else {
                            requestPermissions(
                                arrayOf(
                                    Manifest.permission.CAMERA,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                                ),
                                REQUEST_MULTIPLE_PERMISSIONS
                            )
                        }
                    }
                })
        }
    }

    val logger = LoggerFactory.create(this)

    @ProvidePresenter
    fun providePresenter(): TimerResultPresenter {
        // A missing id falls back to an empty string, while an id of any other type throws. The
        // isNew flag is read through arguments!!, so the arguments bundle must be present, as
        // newInstance sets it.
        val id = arguments?.get(ARG_ID) ?: ""
        if (id !is String) throw ClassCastException("Property $ARG_ID has different class type")
        val isNew = arguments!!.getBoolean(ARG_IS_NEW)
        return TimerResultPresenter(id, isNew)
    }

    override val layoutRes = R.layout.fr_timer_result

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle(getString(R.string.timer_result_title))

        photoMenu.onClick { onPhotoMenuClick() }
        photoImage.onClick { openPhotoShare() }
        photoShare.onClick { openPhotoShare() }
        // Name and comment go to the presenter trimmed, so text that is only whitespace arrives as
        // an empty string.
        vSave.setOnClickListener {
            presenter.clickSave(
                resultName.text.toString().trim(),
                resultComment.text.toString().trim()
            )
        }
    }

    /**
     * Used by both the photo tap and the share button. Without storage permission it asks under
     * PERMISSIONS_OPEN_PHOTO, and a full grant calls presenter.onPhotoClick from
     * onRequestPermissionsResult.
     */
    private fun openPhotoShare() {
        if (checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            presenter.onPhotoClick()
        } else {
            requestPermissions(
                arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                PERMISSIONS_OPEN_PHOTO
            )
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        activity?.window?.setBackgroundDrawableResource(R.color.background_content_with_cards)
    }

    /**
     * Reports success to the hosting activity and then closes it.
     */
    override fun setResultOK() {
        activity?.setResult(Activity.RESULT_OK)
        activity?.finish()
    }

    override fun showTimerResult(result: TimerResultModel) {
        resultName.setText(result.name)
        resultComment.setText(result.comment)
        resultDate.text = FormatUtil.dateFormat(result.millis)

        setSummaryItem(
            view = summaryDuration,
            logo = R.drawable.ic_timer_black_24dp,
            title = getString(R.string.total_time),
            value = FormatUtil.timeFormat(result.totalSec)
        )

        setSummaryItem(
            view = summaryRest,
            logo = R.drawable.ic_timer_black_24dp,
            title = getString(R.string.rest),
            value = FormatUtil.timeFormat(result.restSec)
        )

        // The add-photo listener is attached here rather than in onViewCreated, so the button does
        // nothing until a result has been shown.
        addPhotoButton.onClick {
            getPickPhotoDialog().show()
        }

        // Zero readings are left out of the average: [0, 120, 130] gives 125. With no nonzero
        // readings, average() of the empty list is NaN and NaN.toInt() is 0, so the tile is
        // hidden.
        val avgHR = result.hrValues.filter { it != 0 }.average().toInt()
        summaryHR.isVisible = avgHR != 0
        setSummaryItem(
            view = summaryHR,
            logo = R.drawable.ic_heart_black_24dp,
            title = getString(R.string.hr_avg),
            value = avgHR.toString()
        )

        setSummaryItem(
            view = summaryCalories,
            logo = R.drawable.ic_whatshot_black_24dp,
            title = getString(R.string.calories),
            value = result.calories.toString()
        )

        // Rows are appended to whatever the containers already hold; nothing is removed first.
        result.items.forEach {
            summaryContainer.addView(createSummeryItem(it, summaryContainer))
        }

        // Consecutive intervals that share a non-empty parentName are collected into one
        // expandable group, which is emitted when an interval arrives whose parent differs from
        // the first collected one. Example: A("Set"), B("Set"), C(""), D("Set") emits group [A,B],
        // then C alone, and D starts a new group that is flushed after the loop.
        val groupedIntervals = mutableListOf<TimerResultIntervalModel>()
        result.intervals.forEach {
            if (groupedIntervals.isNotEmpty() && it.parentName != groupedIntervals[0].parentName) {
                intervalContainer.addView(
                    createLapGroupView(
                        groupedIntervals,
                        result.totalSec,
                        intervalContainer
                    )
                )
                groupedIntervals.clear()
            }

            if (it.parentName.isEmpty()) {
                intervalContainer.addView(createLapItemView(it, result.totalSec, intervalContainer))
            } else {
                groupedIntervals.add(it)
            }
        }
        // This flushes the group still open when the list ends.
        if (groupedIntervals.isNotEmpty()) {
            intervalContainer.addView(
                createLapGroupView(
                    groupedIntervals,
                    result.totalSec,
                    intervalContainer
                )
            )
        }
    }

    /**
     * Each summary tile layout must contain these three child ids.
     */
    private fun setSummaryItem(view: ViewGroup, logo: Int, title: String, value: String) {
        view.findViewById<ImageView>(R.id.summery_item_logo).setImageResource(logo)
        view.findViewById<TextView>(R.id.summery_item_title).text = title
        view.findViewById<TextView>(R.id.summary_item_value).text = value
    }

    /**
     * A nonzero count is shown as an editable number, and the picker writes the chosen value
     * straight into item.count and refreshes the label. It mutates the model object passed to
     * showTimerResult and does not notify the presenter. A zero count shows the duration instead.
     */
    private fun createSummeryItem(item: TimerResultItemModel, root: ViewGroup): View {
        val view = (context!!.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
            .inflate(R.layout.timer_result_summary_list_item, root, false)

        if (item.count != 0) {
            view.findViewById<TextView>(R.id.value).text = getString(R.string.numeric_prefix, item.count)

            view.findViewById<TextView>(R.id.value).setOnClickListener {
                fragmentManager!!.showNumericPicker(item.name, item.count, 1, {
                    item.count = it.toInt()
                    view.findViewById<TextView>(R.id.value).text = getString(R.string.numeric_prefix, item.count)
                })
            }
        } else {
            view.findViewById<TextView>(R.id.value).text = FormatUtil.timeFormat(item.duration)
        }

        view.findViewById<TextView>(R.id.name).text = item.name

        return view
    }

    /**
     * The header bar scales the group's summed duration against the whole workout, while each
     * child bar scales against the group total. Example: totalSec 600 with intervals of 60 and 90
     * gives a duration of 150, a 25% header, and children at 40% and 60%. intervals[0] needs a
     * non-empty list, and both callers check for that.
     */
    private fun createLapGroupView(
        intervals: List<TimerResultIntervalModel>,
        totalSec: Int,
        root: ViewGroup
    ): View {
        val view = (context!!.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
            .inflate(R.layout.view_progress_lap_group, root, false)
            .also {
                // This cast narrows `it` for the lines below and throws if the inflated root is
                // not an ExpandableLayout.
                it as ExpandableLayout
                val color = ContextCompat.getColor(context!!, R.color.progress_background_group)
                var duration = 0
                intervals.forEach { duration += it.duration }
                // The header label is a down-triangle marker, then the summed time, then the
                // shared parent name.
                val value = "\u25BC ${FormatUtil.timeFormat(duration)} ${intervals[0].parentName}"
                it.headerView = createLapItemView(
                    progress = ((duration.toFloat() / totalSec) * 100).toInt(),
                    name = value,
                    root = it,
                    color = color
                )

                intervals.forEach { interval ->
                    it.addContentView(
                        createLapItemView(interval, duration, it)
                    )
                }
            }

        return view
    }

    /**
     * The percentage is truncated toward zero: 45 of 600 seconds is 7.5, which becomes 7.
     */
    private fun createLapItemView(item: TimerResultIntervalModel, totalSec: Int, root: ViewGroup): View {
        val color = ContextCompat.getColor(context!!, R.color.progress_background_item)
        return createLapItemView(
            progress = ((item.duration.toFloat() / totalSec) * 100).toInt(),
            name = "${FormatUtil.timeFormat(item.duration)} ${item.name}",
            root = root,
            color = color
        )
    }

    /**
     * The inflated layout root must be a ProgressTextView, or the cast throws.
     */
    private fun createLapItemView(progress: Int, name: String, root: ViewGroup, color: Int): View {
        val view = (context!!.getSystemService(
            Context.LAYOUT_INFLATER_SERVICE
        ) as LayoutInflater)
            .inflate(R.layout.view_progress_lap_item, root, false)
            .also {
                it as ProgressTextView
                it.text = name
                it.setBarColor(color)
                it.setValue(progress)
            }

        return view
    }

    /**
     * A zero average hides the whole graph section and skips building the chart.
     */
    override fun showNewChartView(hrValues: List<Int>, avg: Int) {
        graphContainer.isVisible = avg != 0
        if (avg == 0) return

        renderChart(generateNewChart(hrValues))
    }

    /**
     * The x axis is just sample positions 0 to n-1, and the readings are copied into an IntArray
     * as the single heart-rate source.
     */
    private fun generateNewChart(hrValues: List<Int>): Chart {
        var i = 0

        // Because i increments once per element, each slot ends up holding its own index.
        val xValues = LongArray(hrValues.count())
        xValues.forEachIndexed { index, _ ->
            xValues[index] = i++.toLong()
        }

        val type: Chart.Type = Chart.Type.LINES
        val resolution: Resolution = Resolution.FIVE_MIN
        val sources: Array<Chart.Source> = arrayOf(
            Chart.Source(
                getString(R.string.heart_rate),
                ContextCompat.getColor(requireContext(), R.color.colorAccent),
                hrValues.toIntArray()
            )
        )

        return Chart(
            1,
            type,
            resolution,
            xValues,
            sources
        )
    }

    /**
     * Colors follow the current night mode and are applied before the empty check, so the palette
     * is set even when the chart stays hidden. INVISIBLE keeps the layout space. Charts from
     * generateNewChart always have exactly one source, so they never take the empty branch.
     */
    private fun renderChart(item: Chart) {
        val context = this.context
        val colors = Colors(
            context,
            if (NightHelper.isNight(context!!)) Type.NIGHT else Type.DAY
        )
        chartNew.setColors(colors)
        if (item.sources.isEmpty()) {
            chartNew.visibility = View.INVISIBLE
            return
        }
        chartNew.visibility = View.VISIBLE
        chartNew.setMainChart(item)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // An empty grantResults array means the request was interrupted, so it counts as a denial.
        // Any denial shows the toast whatever the request code was, while a full grant for an
        // unknown code does nothing.
        val hasAllPermissions =
            grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }
        if (hasAllPermissions) {
            when (requestCode) {
                REQUEST_PERMISSION_WRITE_EXTERNAL_STORAGE -> {
                    startGalleryPhotoPicker()
                }

                REQUEST_MULTIPLE_PERMISSIONS -> {
                    startCameraPhotoPicker()
                }

                PERMISSIONS_OPEN_PHOTO -> {
                    presenter.onPhotoClick()
                }
            }
        } else {
            Toast.makeText(context, getString(R.string.no_access), Toast.LENGTH_LONG).show()
        }
    }

    /**
     * A cancelled pick is ignored. For the gallery, the file is resolved from the returned intent,
     * and if that yields nothing the presenter receives an empty path. For the camera, the image
     * was written to fileUri chosen before launch, so the returned data is not used.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_CANCELED) {
            return
        }

        if (requestCode == REQUEST_PICKER_GALLERY) {
            presenter.onPhotoUpdate(data?.getFile(context!!)?.absolutePath ?: "")
        } else if (requestCode == REQUEST_PICKER_CAMERA) {
            fileUri?.let {
                // The media-scanner broadcast registers the new image with the system media store
                // before its path is resolved.
                context?.sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE).apply { this.data = it })
                try {
                    val path = FileUtil.fileFromUri(context!!, it).absolutePath
                    presenter.onPhotoUpdate(path)
                } catch (e: Exception) {
                    // If the URI cannot be turned into a file, the error is only logged and the
                    // current photo is left as it was.
                    logger.error(e.message, e)
                }
            }
        }
    }

    /**
     * An exception thrown while starting the load is logged and falls back to hidePhoto, so the
     * add button reappears.
     */
    override fun showPhoto(path: String) {
        try {
            logger.trace(path)
            val options = RequestOptions()
                .transforms(FitCenter(), RoundedCornersTransformation(8, 0))
            photoImage.loadImage(path, options)

            photoContainer.isVisible = true
            addPhotoButton.isVisible = false
        } catch (e: Throwable) {
            logger.error(e.message, e)
            hidePhoto()
        }
    }

    /**
     * The photo container and the add button are always shown as opposites.
     */
    override fun hidePhoto() {
        photoContainer.isVisible = false
        addPhotoButton.isVisible = true
    }

    /**
     * Set when the camera starts and read when its result comes back. Because the camera runs in
     * another activity, this fragment may be recreated in between, so the value is saved in
     * onSaveInstanceState and restored in onCreate.
     */
    var fileUri: Uri? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no saved state, the current value is kept.
        fileUri = savedInstanceState?.getParcelable(STATE_FILE_URI) ?: fileUri
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable(STATE_FILE_URI, fileUri)
    }

    /**
     * A fresh URI is created before the intent is sent, so the result handler knows where the
     * camera wrote the image.
     */
    internal fun startCameraPhotoPicker() {
        fileUri = FileUtil.getNewUriForImage(context!!)
        IntentUtils.openCamera(this, REQUEST_PICKER_CAMERA, fileUri)
    }

    internal fun startGalleryPhotoPicker() {
        IntentUtils.openGallery(this, REQUEST_PICKER_GALLERY)
    }

    private fun getPickPhotoDialog() = pickPhotoDialog

    /**
     * Only the delete entry is acted on, but the listener returns true for every item, so each
     * click counts as handled.
     */
    fun onPhotoMenuClick() {
        PopupMenu(context, photoMenu).run {
            inflate(R.menu.menu_timer_result_photo_item)
            setOnMenuItemClickListener {
                when (it.itemId) {
                    R.id.menu_delete -> {
                        presenter.removePhoto()
                    }
                }

                true
            }

            show()
        }
    }

    /**
     * Back presses always report as handled here, and the presenter decides what actually happens.
     */
    override fun onBackPressed(): Boolean {
        presenter.onBackPressed()
        return true
    }

    override fun onOpenScreenEvent() {
        analytics.track(OpenScreenEvent("workout_result", this))
    }

    /**
     * Permission codes 3–5 and picker codes 100/101 are kept distinct, so each callback can route
     * its request by code alone.
     */
    companion object {
        private const val ARG_ID = "arg_id"
        private const val ARG_IS_NEW = "arg_is_new"
        private const val STATE_FILE_URI = "state_file_uri"
        const val REQUEST_PERMISSION_WRITE_EXTERNAL_STORAGE = 3
        const val PERMISSIONS_OPEN_PHOTO = 4
        const val REQUEST_MULTIPLE_PERMISSIONS = 5
        const val REQUEST_PICKER_GALLERY = 101
        const val REQUEST_PICKER_CAMERA = 100

        /**
         * The id and flag stored here are what providePresenter reads back to build the presenter.
         */
        fun newInstance(id: String, isNewResult: Boolean): Fragment {
            return TimerResultFragment().apply {
                arguments = bundleOf(
                    ARG_ID to id,
                    ARG_IS_NEW to isNewResult
                )
            }
        }
    }
}
