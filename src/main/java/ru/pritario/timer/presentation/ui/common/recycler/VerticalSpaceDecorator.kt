/*
 * Adds a fixed gap under each item of a RecyclerView.
 */
package ru.pritario.timer.presentation.ui.common.recycler

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ru.pritario.timer.utils.ViewUtils

/**
 * Leaves spaceDp of empty space below every item.
 */
class VerticalSpaceDecorator(spaceDp: Int) : RecyclerView.ItemDecoration() {

    /**
     * Converted to pixels once, when the decorator is built, with the fraction dropped.
     */
    private val space = ViewUtils.dpToPx(spaceDp).toInt()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.bottom = space
    }
}
