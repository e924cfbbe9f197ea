/*
 * Binds one Achive item to a list row, showing its image and title from resource ids and passing
 * row taps to the listener given at construction.
 */
package ru.pritario.timer.presentation.ui.achive.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.LayoutRes

import ru.pritario.timer.R
import ru.pritario.timer.domain.achive.Achive
import ru.pritario.droidtools.library.list.adapter.ViewBinder

class AchiveViewHolder(view: View, val listener: OnClickListener) : ViewBinder<Achive>(view) {

    companion object {

        @LayoutRes
        const val layoutId: Int = R.layout.row_achive
    }

    private val name: TextView = itemView.findViewById(R.id.name)

    private val image: ImageView = itemView.findViewById(R.id.image)

    override fun bind(data: Achive, position: Int) {
        image.setImageResource(data.imageId)
        name.setText(data.titleId)
        // The click lambda captures this data object, so a recycled row reports the item it was
        // last bound to.
        itemView.setOnClickListener { listener.onClick(data) }
    }

    interface OnClickListener {
        fun onClick(achive: Achive)
    }
}
