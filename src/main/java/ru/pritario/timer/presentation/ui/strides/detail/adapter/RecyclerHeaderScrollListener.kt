/*
 * On each scroll, sets a background view's height to the first item's top minus the item's own
 * height.
 */
package ru.pritario.timer.presentation.ui.strides.detail.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ru.pritario.timer.infrastructure.android.view.setHeight

class RecyclerHeaderScrollListener(
    private val backgroundView: View
) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val layoutManager: RecyclerView.LayoutManager? = recyclerView.layoutManager
        val view = layoutManager?.findViewByPosition(0)
        // With y 400 and height 150, the result is 250. If the first item is not laid out, it is
        // 0.
        val top = view?.y?.toInt()?.minus(view.height) ?: 0
        backgroundView.setHeight(top)
    }
}
