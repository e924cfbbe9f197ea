/*
 * On each scroll, turns how far a chosen list item's top sits below a target view's edge into a
 * value from 1 to 0 and passes it to that config's callback. The edge is the target's top, or its
 * bottom when isOffsetFromBottom is set. Each config is checked on its own: the value is 1 once
 * the item is above the edge, drops linearly over animationRange pixels below it, and is 0 further
 * down.
 */
package ru.pritario.timer.presentation.ui.strides.detail.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import org.slf4j.Logger
import ru.pritario.timer.infrastructure.logger.LoggerFactory

class AnimationRangeScrollListener(
    val configs: List<AnimationConfig>
) : RecyclerView.OnScrollListener() {

    private val logger: Logger = LoggerFactory.create(this)

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        configs.forEach { config ->
            val layoutManager = recyclerView.layoutManager
            // When the item at holderIndex is not laid out, its top is taken as 0f.
            val viewTop = layoutManager?.findViewByPosition(config.holderIndex)?.y ?: 0f
            val finishPoint = config.viewTarget.y + (if (config.isOffsetFromBottom) config.viewTarget.height else 0)
            val finish = finishPoint + config.animationRange.toFloat()

            when {
                viewTop < finishPoint -> config.transformation(1f)
                // With finishPoint 100, animationRange 50 and viewTop 125, the value is 1 - 25/50
                // = 0.5.
                viewTop in finishPoint..finish -> config.transformation(1f - ((viewTop - finishPoint) / config.animationRange))
                else -> config.transformation(0f)
            }
        }
    }

    data class AnimationConfig(
        val viewTarget: View,
        val holderIndex: Int,
        val isOffsetFromBottom: Boolean,
        val animationRange: Int,
        val transformation: (alpha: Float) -> Unit
    )
}
