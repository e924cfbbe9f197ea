/*
 * Base row holder whose subclasses fill their view from one item through setView.
 */
package ru.pritario.timer.presentation.ui.base

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class MySimleRecyclerViewHolder<T>(view : View) : RecyclerView.ViewHolder(view) {

   abstract fun setView(item: T)

}
