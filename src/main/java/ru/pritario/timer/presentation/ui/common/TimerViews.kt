package ru.pritario.timer.presentation.ui.common

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import ru.pritario.core.common.converter.toShareUrl
import ru.pritario.core.common.model.IntervalDataModel
import ru.pritario.core.common.model.NumericChildDataModel
import ru.pritario.core.common.model.NumericDataModel
import ru.pritario.core.common.model.SetDataModel
import ru.pritario.core.common.model.TimerChild
import ru.pritario.core.common.model.TimerDataModel
import ru.pritario.droidtools.library.IntentUtils
import ru.pritario.timer.R
import ru.pritario.timer.databinding.ViewTimerListIntervalChildBinding
import ru.pritario.timer.databinding.ViewTimerListNumericChildBinding
import ru.pritario.timer.databinding.ViewTimerListSetIntervalChildBinding
import ru.pritario.timer.databinding.ViewTimerSetIntervalChildBinding
import ru.pritario.timer.domain.analytics.AnalyticsProvider
import ru.pritario.timer.domain.analytics.event.WorkoutAnalytics
import ru.pritario.timer.domain.analytics.track
import ru.pritario.timer.utils.FormatUtil
import ru.pritario.timer.utils.extension.setVisibleOrGone

/**
 * Builds the read-only views of a timer's items that lists and cards show.
 */
object TimerViews {

    /**
     * Adds one view per top-level item of the timer to the container; reps add one row per
     * exercise, and sets show their own items inside them.
     */
    fun putTimerView(container: ViewGroup, timer: TimerDataModel) {
        timer.items.forEach { child ->
            addChildViews(container, child, topLevel = true)
        }
    }

    /**
     * A timer card (name, total duration, context menu and items) made for the parent but not
     * attached to it.
     */
    fun crateTimerFullForList(parent: ViewGroup, timer: TimerDataModel): View {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.row_timer_list_item, parent, false)
        view.findViewById<TextView>(R.id.name).text = timer.name
        view.findViewById<TextView>(R.id.duration).text = FormatUtil.durationFormat(timer.duration())
        putTimerView(view.findViewById(R.id.interval_container), timer)
        return view
    }

    /**
     * Offers the timer's name and link to other apps as plain text.
     */
    fun shareTimer(context: Context, source: String, timer: TimerDataModel) {
        AnalyticsProvider.provide().track(WorkoutAnalytics.WorkoutClickShareEvent(source, timer))
        IntentUtils.shareText(
            context,
            context.getString(R.string.menu_share),
            "${timer.name} ${toShareUrl(timer)}"
        )
    }

    /**
     * An interval as it shows inside a set: color, exercise name and duration.
     */
    fun createIntervalView(context: Context, model: IntervalDataModel): View {
        val binding = ViewTimerSetIntervalChildBinding.inflate(LayoutInflater.from(context))
        binding.childColor.setColor(parseColor(model.color))
        binding.childName.text = model.exercise.name
        binding.childDuration.text = FormatUtil.timeFormat(model.duration)
        return fullWidth(binding.root)
    }

    /**
     * One exercise of a reps item: its name and count.
     */
    fun createNumericView(context: Context, model: NumericChildDataModel): View {
        val binding = ViewTimerListNumericChildBinding.inflate(LayoutInflater.from(context))
        binding.childName.text = model.exercise.name
        binding.childDuration.text = context.getString(R.string.numeric_prefix, model.count)
        return fullWidth(binding.root)
    }

    private fun addChildViews(container: ViewGroup, child: TimerChild, topLevel: Boolean) {
        val context = container.context
        when (child) {
            is IntervalDataModel -> container.addView(
                if (topLevel) createListIntervalView(context, child) else createIntervalView(context, child)
            )
            is NumericDataModel -> child.list.forEach { container.addView(createNumericView(context, it)) }
            is SetDataModel -> container.addView(createSetView(context, child))
        }
    }

    private fun createListIntervalView(context: Context, model: IntervalDataModel): View {
        val binding = ViewTimerListIntervalChildBinding.inflate(LayoutInflater.from(context))
        binding.childColor.setColor(parseColor(model.color))
        binding.childName.text = model.exercise.name
        binding.childDuration.text = FormatUtil.timeFormat(model.duration)
        return fullWidth(binding.root)
    }

    private fun createSetView(context: Context, model: SetDataModel): View {
        val binding = ViewTimerListSetIntervalChildBinding.inflate(LayoutInflater.from(context))
        binding.childName.setVisibleOrGone(model.name)
        binding.childLaps.text = "×${model.laps}"
        binding.childRest.text = FormatUtil.timeFormat(model.rest)
        binding.childRest.visibility = if (model.rest == 0) View.GONE else View.VISIBLE
        model.items.forEach { addChildViews(binding.childIntervalContainer, it, topLevel = false) }
        return fullWidth(binding.root)
    }

    // Inflated without a parent, so the row is given the container's full width here
    private fun fullWidth(view: View): View = view.apply {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    private fun parseColor(color: String): Int = runCatching { Color.parseColor(color) }.getOrDefault(Color.GRAY)
}
