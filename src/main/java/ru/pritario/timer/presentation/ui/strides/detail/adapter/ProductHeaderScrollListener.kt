package ru.pritario.timer.presentation.ui.strides.detail.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import org.slf4j.Logger
import ru.pritario.timer.infrastructure.logger.LoggerFactory
import ru.pritario.timer.utils.ViewUtils

class ProductHeaderScrollListener : RecyclerView.OnScrollListener() {

    private val logger: Logger = LoggerFactory.create(this)

    var onHeaderAlpha = { _: Float -> }
    var onHeaderHeight = { _: Int -> }
    private val animationRange = ViewUtils.dpToPx(130).toInt()
    private var firstView: View? = null

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        // The first item's view is cached once found and reused while it stays attached at position 0;
        // while none is laid out, nothing is cached and the lookup repeats on the next scroll.
        val firstView: View? = this.firstView?.takeIf {
            it.parent == recyclerView && recyclerView.getChildAdapterPosition(it) == 0
        } ?: recyclerView.layoutManager?.findViewByPosition(0).also {
            this.firstView = it
        }
        // With no first view, top is -1 and the header stays fully opaque.
        val top = firstView?.y?.toInt() ?: -1
        recyclerView.paddingTop
        // Negative tops count as 0, so the reported header height is never negative.
        val newHeight = if (top > 0) top else 0
        onHeaderHeight(newHeight)

        when {
            // Alpha falls linearly: range 130 and top 65 give 0.5. At exactly animationRange this
            // branch matches first and gives 0.
            top in 0..animationRange -> onHeaderAlpha(1f - (top.toFloat() / animationRange))
            top in animationRange..Int.MAX_VALUE -> onHeaderAlpha(0f)
            else -> onHeaderAlpha(1f)
        }
    }
}
