/*
 * Binds a workout statistics row: the count, the calories and the formatted duration as text, plus
 * two arc gauges, the small one for duration on a 0 to 1800 second scale and the big one for
 * calories on a 0 to 300 scale. In init each gauge gets two series, a translucent empty track and
 * a colored value series. Every bind resets both gauges and posts events that fill the track and
 * move the colored arc to the value. A time stored in shared preferences limits the animated fill
 * to one qualifying bind per day, and other binds jump straight to the value.
 */
package ru.pritario.timer.presentation.ui.main.timers.adapter

import android.graphics.Color
import android.text.format.DateUtils
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.github.pritario.someadapter.SomeHolder

import java.util.concurrent.TimeUnit

import org.slf4j.Logger

import ru.pritario.droidtools.library.onClick
import ru.pritario.timer.R
import ru.pritario.timer.data.db.SPProvider
import ru.pritario.timer.infrastructure.logger.LoggerFactory
import ru.pritario.timer.presentation.ui.components.deco.DecoView
import ru.pritario.timer.presentation.ui.components.deco.charts.SeriesItem
import ru.pritario.timer.presentation.ui.components.deco.events.DecoEvent
import ru.pritario.timer.presentation.ui.main.timers.StatisticVO
import ru.pritario.timer.utils.FormatUtil

class FeedStatViewHolder(view: View, val onItemClick: (Int) -> Unit) : SomeHolder<StatisticVO>(view) {

    private val logger: Logger = LoggerFactory.create(this)

    /**
     * Preferences store that holds the time the arc animation last ran; bind reads it and writes
     * it.
     */
    val prefs = SPProvider(itemView.context)

    private var countView: TextView = itemView.findViewById(R.id.count)
    private var caloriesView: TextView = itemView.findViewById(R.id.calories)
    private var durationView: TextView = itemView.findViewById(R.id.duration)

    private var decoViewSmall: DecoView = itemView.findViewById(R.id.arc_view_small)
    private var decoViewBig: DecoView = itemView.findViewById(R.id.arc_view_big)

    /**
     * Translucent track for the duration gauge; it is added first in init, matching the index 0
     * events in setDurationDecoSmall.
     */
    private val decoSmallEmptyState =
        SeriesItem.Builder(Color.parseColor("#88537db9"))
            .setRange(0f, maxDuration, 0f)
            .setInitialVisibility(true)
            .build()

    /**
     * Colored value series for duration, added second to match the index 1 events; its range is in
     * seconds, from 0 to 1800.
     */
    private val decoSmallColoredState =
        SeriesItem.Builder(ContextCompat.getColor(itemView.context, R.color.colorPrimary))
            .setRange(0f, maxDuration, 0f)
            .setInitialVisibility(true)
            .build()

    /**
     * Calories counterparts of the two duration series, ranged from 0 to maxCalories, with the
     * same add order and event indexes.
     */
    private val decoBigEmptyState =
        SeriesItem.Builder(Color.parseColor("#88F06292"))
            .setRange(0f, maxCalories, 0f)
            .setInitialVisibility(true)
            .build()

    private val decoBigColoredState =
        SeriesItem.Builder(ContextCompat.getColor(itemView.context, R.color.colorAccent))
            .setRange(0f, maxCalories, 0f)
            .setInitialVisibility(true)
            .build()

    /**
     * Keep this order: the reset-and-event methods address the track as index 0 and the value
     * series as index 1.
     */
    init {
        decoViewSmall.addSeries(decoSmallEmptyState)
        decoViewSmall.addSeries(decoSmallColoredState)

        decoViewBig.addSeries(decoBigEmptyState)
        decoViewBig.addSeries(decoBigColoredState)
    }

    override fun bind(data: StatisticVO, position: Int) {
        countView.text = data.statisticDto.count.toString()
        caloriesView.text = data.statisticDto.totalCalories.toString()
        durationView.text = FormatUtil.timeFormat(data.statisticDto.durationSec)

        // The arcs are animated at most once per day
        val animationShownSec = prefs.getLong(ANIMATION_SHOW_DATE, 0L)
        // The stored value defaults to 0, which is never today, so the first qualifying bind
        // animates, while a zero duration never animates. For example, a time saved yesterday with
        // durationSec 600 gives true.
        val needAnimation = !DateUtils.isToday(animationShownSec) && data.statisticDto.durationSec > 0

        if (needAnimation) {
            setDurationDecoSmall(data.statisticDto.durationSec, true)
            setCaloriesDecoBigCalories(data.statisticDto.totalCalories, true)
            // Saved only after an animated bind, so later binds on the same day take the else
            // branch.
            prefs.saveLong(ANIMATION_SHOW_DATE, System.currentTimeMillis())
        } else {
            setDurationDecoSmall(data.statisticDto.durationSec, false)
            setCaloriesDecoBigCalories(data.statisticDto.totalCalories, false)
        }

        // adapterPosition is read at click time, so the callback gets the current position even if
        // the item moved after binding.
        itemView.onClick { onItemClick(adapterPosition) }
    }

    /**
     * Resets the gauge and fills the track to its maximum at once. It then moves the colored arc
     * to the duration, over 1500 ms after a 30 ms delay when animated, or instantly otherwise. For
     * example, 900 seconds draws half of the 1800-second range.
     */
    private fun setDurationDecoSmall(workoutsDuration: Int, withAnimation: Boolean) {
        decoViewSmall.executeReset()
        decoViewSmall.addEvent(
            DecoEvent.Builder(maxDuration)
                .setIndex(0)
                .setDuration(0)
                .setDelay(0)
                .build()
        )
        decoViewSmall.addEvent(
            DecoEvent.Builder(workoutsDuration.toFloat())
                .setIndex(1)
                .setDuration(if (withAnimation) 1500 else 0)
                .setDelay(if (withAnimation) 30 else 0)
                .build()
        )
    }

    /**
     * Same sequence as setDurationDecoSmall, applied to the big gauge with calories against
     * maxCalories; for example, 150 calories reaches half of 300.
     */
    private fun setCaloriesDecoBigCalories(calories: Int, withAnimation: Boolean) {
        decoViewBig.executeReset()
        decoViewBig.addEvent(
            DecoEvent.Builder(maxCalories)
                .setIndex(0)
                .setDuration(0)
                .setDelay(0)
                .build()
        )
        decoViewBig.addEvent(
            DecoEvent.Builder(calories.toFloat())
                .setIndex(1)
                .setDuration(if (withAnimation) 1500 else 0)
                .setDelay(if (withAnimation) 30 else 0)
                .build()
        )
    }

    companion object {

        const val ANIMATION_SHOW_DATE = "animation_show_date"

        @JvmField
        val layoutId = R.layout.row_feed_stat

        private val maxCalories = 300f
        /**
         * 30 minutes expressed in seconds, which is 1800, because durationSec values are plotted
         * on this scale.
         */
        private val maxDuration = TimeUnit.MINUTES.toSeconds(30).toFloat()
    }
}
