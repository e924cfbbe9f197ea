/*
 * On each scroll, sets a background view's height to run from the first item's top to the list's
 * bottom, plus 8 dp.
 */
package ru.pritario.timer.presentation.ui.strides.detail.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ru.pritario.timer.infrastructure.android.view.setHeight
import ru.pritario.timer.utils.ViewUtils

class RecyclerBackgroundScrollListener(
    private val backgroundView: View
) : RecyclerView.OnScrollListener() {

    private val topOffset = ViewUtils.dpToPx(8).toInt()

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // If the first item is not laid out, top is 0 and the background takes the full list
        // height.
        val top = recyclerView.layoutManager?.findViewByPosition(0)?.y?.toInt() ?: 0
        // With a list height of 1000, top 300 and an offset of 24 px, the height is 724.
        val height = recyclerView.height - top + topOffset
        backgroundView.setHeight(height)
    }
}
