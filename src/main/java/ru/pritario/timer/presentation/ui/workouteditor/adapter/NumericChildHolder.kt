/*
 * Binds a numeric child row, showing the exercise name and count, through view binding. Name,
 * count, duplicate and remove taps go to constructor lambdas as (item, adapterPosition). The
 * companion diff decides when list updates rebind a row.
 */
package ru.pritario.timer.presentation.ui.workouteditor.adapter

import com.github.pritario.someadapter.SomeDiffCallback
import com.github.pritario.someadapter.SomeHolder

import ru.pritario.core.common.model.NumericChildDataModel
import ru.pritario.droidtools.library.onClick
import ru.pritario.timer.R
import ru.pritario.timer.databinding.RowRepsChildItemBinding

class NumericChildHolder(
    val binding: RowRepsChildItemBinding,
    private val onNameClick: (NumericChildDataModel, Int) -> Unit,
    private val onCountClick: (NumericChildDataModel, Int) -> Unit,
    private val onRemoveClick: (NumericChildDataModel, Int) -> Unit,
    private val onDuplicateClick: (NumericChildDataModel, Int) -> Unit) : SomeHolder<NumericChildDataModel>(binding.root) {

    companion object {
        /**
         * Two rows count as unchanged when their count and exercise name match, so a change to any
         * other field of the model does not rebind the row.
         */
        val diff = object : SomeDiffCallback<NumericChildDataModel>() {
            override fun areContentsTheSame(oldItem: NumericChildDataModel, newItem: NumericChildDataModel): Boolean {
                return oldItem.count == newItem.count && oldItem.exercise.name == newItem.exercise.name
            }
        }
    }

    override fun bind(data: NumericChildDataModel, position: Int) {
        binding.numericName.apply {
            text = data.exercise.name
            onClick { onNameClick(data, adapterPosition) }
        }

        binding.numericCount.apply {
            // The count is substituted into the numeric_prefix format string from resources.
            text = itemView.context.getString(R.string.numeric_prefix, data.count)
            onClick { onCountClick(data, adapterPosition) }
        }

        binding.menu.apply {
            // Only duplicate closes the swipe panel, with animation, and remove leaves it as it
            // is.
            createCopy.onClick { onDuplicateClick(data, adapterPosition); binding.swipeLayout.close(true) }
            delete.onClick { onRemoveClick(data, adapterPosition) }
        }
    }
}
