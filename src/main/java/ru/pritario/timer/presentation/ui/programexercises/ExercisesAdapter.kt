/*
 * Shows a list of exercises as rows with a name and an image, and passes row taps to an optional
 * listener. The adapter keeps the very list it was built with, so any changes its owner makes to
 * that list appear after a data-set-changed notification.
 */
package ru.pritario.timer.presentation.ui.programexercises

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import ru.pritario.core.common.model.Exercise
import ru.pritario.droidtools.library.binding.bindView
import ru.pritario.timer.R
import ru.pritario.timer.presentation.ui.common.setImageByName

class ExercisesAdapter(val items: List<Exercise> = ArrayList()) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var listener: OnItemClickLiestener? = null

    interface OnItemClickLiestener {
        fun onItemClick(item: Exercise, position: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder
            = ItemViewHolder(parent)

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ItemViewHolder).bindView(items[position])
    }

    inner class ItemViewHolder(root: ViewGroup) : RecyclerView.ViewHolder(
            LayoutInflater.from(root.context).inflate(R.layout.row_exercise, root, false)) {

        private val text by bindView<TextView>(R.id.text)
        private val image by bindView<ImageView>(R.id.image)

        /**
         * The click listener is set again on every bind, and adapterPosition is read when the tap
         * happens, so it gives the row's current position rather than its position at bind time.
         */
        fun bindView(item: Exercise) {
            text.text = item.name
            itemView.setOnClickListener { listener?.onItemClick(item, adapterPosition) }
            image.setImageByName(item.img)
        }

    }
}
