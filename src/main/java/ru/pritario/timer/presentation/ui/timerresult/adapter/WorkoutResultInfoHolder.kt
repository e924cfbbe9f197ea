/*
 * Turns one finished workout result into a card: an editable name and comment, a heart-rate line
 * chart, summary tiles, a sorted list of counted or timed items, and interval progress bars. bind
 * fills the header texts and the chart, attaches text watchers, then calls showTimerResult for
 * everything else. User taps and edits leave only through the constructor callbacks. The holder's
 * own state is a lazily resolved context and inflater. Each bind empties the summary and interval
 * containers before refilling them, so a recycled holder does not keep rows from an earlier
 * result.
 */
package ru.pritario.timer.presentation.ui.timerresult.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible

import com.github.pritario.someadapter.SomeHolder

import java.util.concurrent.TimeUnit

import ru.pritario.chartview.app.utils.Colors
import ru.pritario.chartview.domain.Chart
import ru.pritario.chartview.domain.Resolution
import ru.pritario.droidtools.library.onClick
import ru.pritario.timer.R
import ru.pritario.timer.databinding.ViewProgressLapGroupBinding
import ru.pritario.timer.databinding.ViewProgressLapItemBinding
import ru.pritario.timer.databinding.WorkoutResultInfoHolderBinding
import ru.pritario.timer.databinding.WorkoutResultSummaryListItemBinding
import ru.pritario.timer.domain.workoutresults.TimerResultIntervalModel
import ru.pritario.timer.domain.workoutresults.TimerResultItemModel
import ru.pritario.timer.domain.workoutresults.TimerResultModel
import ru.pritario.timer.infrastructure.android.NightHelper
import ru.pritario.timer.infrastructure.android.getColorCompat
import ru.pritario.timer.infrastructure.android.view.setTextIfDiff
import ru.pritario.timer.presentation.ui.components.ProgressTextView
import ru.pritario.timer.presentation.ui.components.expandable.ExpandableLayout
import ru.pritario.timer.presentation.ui.timerresult.model.WorkoutResultInfoItem
import ru.pritario.timer.utils.FormatUtil

/**
 * The callbacks receive current values rather than views; onShowNumberPicker gets a caption, a
 * starting integer and a function that is later called with the picked value as a Float.
 */
class WorkoutResultInfoHolder(
    val binding: WorkoutResultInfoHolderBinding,
    private val onPhotoAddClick: () -> Unit,
    private val onNameClick: (String) -> Unit,
    private val onCommentClick: (String) -> Unit,
    private val onNameChanged: (String) -> Unit,
    private val onCommentChanged: (String) -> Unit,
    private val onShowNumberPicker: (caption: String, initialValue: Int, onChange: (value: Float) -> Unit) -> Unit
) : SomeHolder<WorkoutResultInfoItem>(binding.root) {
    /**
     * Resolved once from itemView, which stays the same for the holder's lifetime, so later binds
     * reuse it.
     */
    val context: Context by lazy { itemView.context }
    /**
     * Shared by every row and group this holder inflates.
     */
    val inflater: LayoutInflater by lazy { context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater }

    fun getString(@StringRes res: Int): String {
        return context.getString(res)
    }

    /**
     * Works on data.result.result, the TimerResultModel, for the texts, but takes the chart input
     * from data.result. The watchers are attached before showTimerResult writes resultName and
     * resultComment, so any text that step actually changes passes through afterTextChanged to
     * onNameChanged and onCommentChanged.
     */
    override fun bind(data: WorkoutResultInfoItem, position: Int) {
        val resultItem = data.result.result

        binding.run {
            workoutName.text = resultItem.name
            workoutName.onClick {
                onNameClick.invoke(resultItem.name)
            }
            // The empty placeholder and the comment text are shown in exactly opposite cases. Both
            // open the same comment callback with the current comment, which may be empty.
            workoutCommentEmpty.visibility =
                if (resultItem.comment.isEmpty()) View.VISIBLE else View.GONE
            workoutCommentEmpty.onClick {
                onCommentClick.invoke(resultItem.comment)
            }
            workoutComment.text = resultItem.comment
            workoutComment.visibility = if (resultItem.comment.isNotEmpty()) View.VISIBLE else View.GONE
            workoutComment.onClick {
                onCommentClick.invoke(resultItem.comment)
            }
        }
        showNewChartView(data.result.hrValues, data.result.hrAvg)

        binding.resultName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                onNameChanged.invoke(s.toString())
            }

        })
        binding.resultComment.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                onCommentChanged.invoke(s.toString())
            }

        })
        showTimerResult(data.result.result)
    }

    private fun showNewChartView(hrValues: List<Int>, avg: Int) {
        // An average of 0 hides the whole chart area and skips building a chart.
        binding.graphContainer.isVisible = avg != 0
        if (avg == 0) return
        val chart = generateNewChart(hrValues)

        renderChart(chart)
    }

    /**
     * The x values are the reading indices, so 3 readings give x = 0, 1, 2. There is one series
     * labelled with the heart-rate string in the accent colour. The id 1 and the five-minute
     * resolution are fixed.
     */
    private fun generateNewChart(hrValues: List<Int>): Chart {
        return Chart(
            1,
            Chart.Type.LINES,
            Resolution.FIVE_MIN,
            LongArray(hrValues.size) { it.toLong() },
            arrayOf(
                Chart.Source(
                    itemView.context.getString(R.string.heart_rate),
                    ContextCompat.getColor(itemView.context, R.color.colorAccent),
                    hrValues.toIntArray()
                )
            )
        )
    }

    private fun renderChart(item: Chart) {
        // Colours are set again on every render from the current night mode, so a theme switch
        // shows on the next bind.
        binding.chartNew.setColors(
            Colors(
                itemView.context,
                if (NightHelper.isNight(itemView.context)) Colors.Type.NIGHT else Colors.Type.DAY
            )
        )
        // INVISIBLE rather than GONE, so a chart with no series still takes up its space.
        if (item.sources.isEmpty()) {
            binding.chartNew.visibility = View.INVISIBLE
            return
        }

        binding.chartNew.visibility = View.VISIBLE
        binding.chartNew.setMainChart(item)
    }

    private fun showTimerResult(result: TimerResultModel) {
        result.run {
            binding.resultName.setTextIfDiff(name)
            binding.resultComment.setTextIfDiff(comment)
            // millis is taken as the end time and sec holds the duration in milliseconds. For
            // totalSec = 90, sec = 90000 and the range starts at millis - 90000.
            binding.resultDate.text = run {
                val sec = TimeUnit.SECONDS.toMillis(totalSec.toLong())
                val range = FormatUtil.dateTimerIntervalFormat(millis - sec, sec)
                FormatUtil.dateFormat(millis) + ", " + range
            }
            binding.line1.summaryDuration.setSummaryItem(
                R.drawable.ic_timer_black_24dp,
                getString(R.string.total_time),
                FormatUtil.timeFormat(totalSec)
            )
            binding.line1.summaryRest.setSummaryItem(
                R.drawable.ic_timer_black_24dp,
                getString(R.string.rest),
                FormatUtil.timeFormat(restSec)
            )
            // The add-photo button is offered only while no photo path is stored.
            binding.addPhoto.visibility = if (photoPath.isNotEmpty()) View.GONE else View.VISIBLE
            binding.addPhoto.onClick { onPhotoAddClick() }
            // Zero readings are treated as missing and left out of the average
            val hrAvg = hrValues.filter { it != 0 }.average().toInt()
            // If every reading is 0 or the list is empty, the average is NaN and toInt makes it 0,
            // which hides the tile. For example, [0, 120, 140] gives 130.
            binding.line2.summaryHr.visibility = if (hrAvg != 0) View.VISIBLE else View.GONE
            binding.line2.summaryHr.setSummaryItem(
                R.drawable.ic_heart_black_24dp,
                getString(R.string.hr_avg),
                "$hrAvg"
            )
            // Calories are always shown, even when 0.
            binding.line2.summaryCalories.setSummaryItem(
                R.drawable.ic_whatshot_black_24dp,
                getString(R.string.calories),
                "$calories"
            )
            // The second sort is stable, so the final order is duration descending with count
            // descending as the tie-breaker. For example, durations 60/30/60 with counts 2/5/4
            // come out as (60,4), (60,2), (30,5). Rows of an earlier bind are removed first.
            binding.summaryContainer.removeAllViews()
            items
                .sortedByDescending { it.count }
                .sortedByDescending { it.duration }
                .map { item -> binding.summaryContainer.addView(binding.summaryContainer.createSummeryItem(item)) }

            // Consecutive intervals with the same parent are collected into one expandable group
            binding.intervalContainer.removeAllViews()
            // The list holds the current run of intervals that share a parent. A change of parent
            // flushes it as one group. An interval with an empty parent first flushes any pending
            // run and is then added as a single row. For A(p), B(p), C(""), D(q) this gives group
            // [A, B], row C, then group [D] from the final flush.
            mutableListOf<TimerResultIntervalModel>().run {
                intervals.forEach { item ->
                    if (isNotEmpty() && item.parentName != get(0).parentName) {
                        binding.intervalContainer.addView(createLapGroupView(this, totalSec, binding.intervalContainer))
                        clear()
                    }
                    if (item.parentName.isEmpty()) {
                        binding.intervalContainer.addView(createLapItemView(item, totalSec, binding.intervalContainer))
                        return@forEach
                    }
                    add(item)
                }
                // Flushes the last run, which no later parent change would close.
                if (isNotEmpty()) {
                    binding.intervalContainer.addView(createLapGroupView(this, totalSec, binding.intervalContainer))
                }
            }
        }
    }

    /**
     * Fills an included tile by looking up fixed view ids inside it, so each tile layout must
     * contain all three ids.
     */
    private fun ViewGroup.setSummaryItem(logo: Int, title: String, value: String) {
        (findViewById<View>(R.id.summery_item_logo) as ImageView).setImageResource(logo)
        (findViewById<View>(R.id.summery_item_title) as TextView).text = title
        (findViewById<View>(R.id.summary_item_value) as TextView).text = value
    }

    private fun ViewGroup.createSummeryItem(item: TimerResultItemModel): View {
        return WorkoutResultSummaryListItemBinding
            .inflate(inflater, this, false)
            .apply {
                this.name.text = item.name
                // Items with a positive count show the count and can be edited through the number
                // picker. Other items show their duration and cannot be tapped.
                this.value.text = if (item.count > 0) {
                    value.onClick {
                        onShowNumberPicker.invoke(
                            item.name,
                            item.count
                        ) {
                            value.text = itemView.context.getString(R.string.numeric_prefix, item.count)
                            // The picked Float is truncated and written into the item model
                            // itself, so 7.9 becomes 7.
                            item.count = it.toInt()
                            value.text = itemView.context.getString(R.string.numeric_prefix, item.count)
                        }
                    }

                    itemView.context.getString(R.string.numeric_prefix, item.count)
                } else {
                    value.setOnClickListener(null)
                    FormatUtil.timeFormat(item.duration)
                }
            }.root
    }

    /**
     * Builds an expandable group. Its header shows the group total and parent name, and its body
     * has one row per interval.
     */
    private fun createLapGroupView(list: List<TimerResultIntervalModel>, totalSec: Int, container: ViewGroup): View {
        val root = ViewProgressLapGroupBinding.inflate(inflater, container, false)
        // The group total is the sum of the member durations.
        val intervalsTotal = list.run {
            var sum = 0
            forEach {
                sum += it.duration
            }

            sum
        }
        val title = root.root.run {
            FormatUtil.timeFormat(intervalsTotal) + " " + list[0].parentName
        }

        val view: ViewGroup = root.root
        // The header bar shows the group's share of the workout, truncated: 300 s of 1200 s gives
        // 25.
        val header = createLapItemView(
            (intervalsTotal.toFloat() / totalSec * 100).toInt(),
            title,
            view,
            root.root.context.getColorCompat(R.color.progress_background_group)
        )
        // The header starts with the same icon that onCollapse sets. The listener swaps the icon
        // on each expand and collapse.
        header.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_fluent_chevron_up_20_filled, 0, 0, 0)
        root.root.setExpandListener(object : ExpandableLayout.OnExpandListener {
            override fun onExpand() {
                header.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_fluent_chevron_down_20_filled, 0, 0, 0)
            }

            override fun onCollapse() {
                header.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_fluent_chevron_up_20_filled, 0, 0, 0)
            }

        })
        root.root.setHeaderView(header)

        // Items inside a group show their share of the group's total
        list.map {
            // Two members of 60 s and 180 s in a 240 s group show 25 and 75.
            root.root.addContentView(createLapItemView((it), intervalsTotal, root.root))
        }

        return root.root
    }

    @SuppressLint("SetTextI18n")
    private fun createLapItemView(item: TimerResultIntervalModel, totalSec: Int, container: ViewGroup): ProgressTextView {
        return createLapItemView(
            (item.duration.toFloat() / totalSec * 100).toInt(),
            FormatUtil.timeFormat(item.duration) + " " + item.name,
            container,
            context.getColorCompat(R.color.progress_background_item)
        )
    }

    /**
     * Both other row builders end here. It inflates a fresh progress row and sets its text, bar
     * colour and percentage value.
     */
    private fun createLapItemView(progress: Int, name: String, container: ViewGroup, color: Int): ProgressTextView {
        return ViewProgressLapItemBinding.inflate(inflater, container, false).root
            .apply {
                text = name
                setBarColor(color)
                setValue(progress)
            }
    }
}
