/*
 * Binds heart-rate device rows on top of SingleTypeAdapter, which is given the row layout id and
 * this holder factory. Rows show each item's name, address and status, and taps go to the optional
 * listener.
 */
package ru.pritario.timer.presentation.ui.ble

import android.content.Context
import android.view.View
import android.widget.TextView
import java.util.ArrayList
import ru.pritario.droidtools.library.binding.bindView
import ru.pritario.timer.R
import ru.pritario.timer.presentation.ui.base.MySimleRecyclerViewHolder
import ru.pritario.timer.presentation.ui.base.SingleTypeAdapter
import ru.pritario.timer.presentation.ui.ble.viewmodel.HRItem

class BleAdapter(context: Context, items: MutableList<HRItem> = ArrayList()) : SingleTypeAdapter<HRItem>(context, items) {

    override val layoutId = R.layout.row_hr_device
    /**
     * Set by the owner after construction; while it is null, taps do nothing.
     */
    var listener: BleListener? = null
    override fun createViewHolder(view: View): MySimleRecyclerViewHolder<HRItem> = TimerViewHolder(view)

    interface BleListener {
        fun onItemClick(item: HRItem, position: Int)
    }

    inner class TimerViewHolder(view: View) : MySimleRecyclerViewHolder<HRItem>(view) {

        private val name by bindView<TextView>(R.id.value)
        private val subName by bindView<TextView>(R.id.sub_value)
        private val status by bindView<TextView>(R.id.status)


        /**
         * Runs on every bind, so the click listener is replaced and captures the newly bound item.
         * The position is read when the row is tapped, not when it is bound.
         */
        override fun setView(item: HRItem) {
            name.text = item.name
            subName.text = item.address
            status.text = item.status
            itemView?.setOnClickListener {
                listener?.onItemClick(item, adapterPosition)
            }

        }

    }


}
