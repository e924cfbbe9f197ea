/*
 * Passes each vertical scroll step, divided by each config's speed, to that config.
 * ViewParallaxConfig moves a view up with the content, and SimpleParallaxConfig hands the scaled
 * step to a callback. A larger speed gives less movement per pixel scrolled.
 */
package ru.pritario.timer.presentation.ui.strides.detail.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.min

class ParallaxRecyclerScrollListener(
    val configs: List<ParallaxConfig>
) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // dy is converted to float before dividing, so dy 10 with speed 4 gives 2.5 rather than 2.
        configs.forEach { config ->
            config.applyChange(dy.toFloat() / config.speedParallax)
        }
    }

    interface ParallaxConfig {
        val speedParallax: Int
        fun applyChange(diff: Float)
    }

    class ViewParallaxConfig(
        val view: View,
        val speed: Int
    ) : ParallaxConfig {

        override val speedParallax: Int
            get() = speed

        override fun applyChange(diff: Float) {
            // Scrolling down gives a positive diff, which lowers translationY and moves the view
            // up.
            val finish = view.translationY - diff
            // min keeps translationY at or below 0, so the view never sits lower than its laid-out
            // position.
            view.translationY = min(0f, finish)
        }
    }

    class SimpleParallaxConfig(
        val speed: Int,
        val transformation: (diff: Float) -> Unit
    ) : ParallaxConfig {

        override val speedParallax: Int
            get() = speed

        override fun applyChange(diff: Float) {
            transformation(diff)
        }
    }
}
