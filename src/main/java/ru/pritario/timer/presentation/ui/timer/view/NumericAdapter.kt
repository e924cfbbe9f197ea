/*
 * Shows a list of numeric workout items, one row each, with the count, the exercise name and an
 * optional exercise image. The adapter gives SingleTypeAdapter the row layout through layoutId and
 * its row holder through createViewHolder. Each ItemViewHolder fills its row in setView and reads
 * the adapter's showImage flag through the inner-class reference.
 */
package ru.pritario.timer.presentation.ui.timer.view

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import ru.pritario.core.common.model.NumericChildDataModel
import ru.pritario.droidtools.library.binding.bindView
import ru.pritario.timer.R
import ru.pritario.timer.presentation.ui.base.MySimleRecyclerViewHolder
import ru.pritario.timer.presentation.ui.base.SingleTypeAdapter
import ru.pritario.timer.presentation.ui.common.setImageByName

class NumericAdapter : SingleTypeAdapter<NumericChildDataModel> {

    /**
     * Set once in the constructor and read by every holder when it binds a row, so rows never show
     * images unless this was true at creation.
     */
    val showImage:Boolean

    constructor(context: Context, items: MutableList<NumericChildDataModel>, showImage:Boolean = false) :
            super(context, items) {
        this.showImage = showImage
    }

    override fun createViewHolder(view: View): MySimleRecyclerViewHolder<NumericChildDataModel> {
        return ItemViewHolder(view)
    }

    override val layoutId: Int = R.layout.row_timer_numeric_item

    inner class ItemViewHolder(view: View) : MySimleRecyclerViewHolder<NumericChildDataModel>(view) {

        private val nameView: TextView by bindView(R.id.text)
        private val imageView: ImageView by bindView(R.id.image)

        override fun setView(item: NumericChildDataModel) {
            // With count 3 and exercise name "Squat", the row reads "3 × Squat".
            nameView.text = item.count.toString() + " × " + item.exercise.name

            val exerciseCode = item.exercise.img
            // The image appears only when both the flag is on and the exercise has a non-empty
            // image name. Both branches set visibility, so a reused holder does not keep the
            // previous row's image state.
            if(exerciseCode.isNotEmpty() && showImage) {
                imageView.setImageByName(exerciseCode)
                imageView.visibility = View.VISIBLE
            } else {
                imageView.visibility = View.GONE
            }
        }
    }
}
