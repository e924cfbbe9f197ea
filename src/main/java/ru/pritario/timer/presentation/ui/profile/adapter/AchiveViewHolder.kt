/*
 * Shows one achievement by putting its image resource into the row's ImageView; AchivesViewHolder
 * creates these for its horizontal list.
 */
package ru.pritario.timer.presentation.ui.profile.adapter

import android.view.View
import android.widget.ImageView

import ru.pritario.timer.R
import ru.pritario.timer.domain.achive.Achive
import ru.pritario.timer.presentation.ui.common.adapter.ViewBinder

class AchiveViewHolder(view: View) : ViewBinder<Achive>(view) {

    private val image: ImageView = itemView.findViewById(R.id.image)

    override fun bind(data: Achive, position: Int) {
        image.setImageResource(data.imageId)
    }

    companion object {
        /**
         * AchivesViewHolder passes this layout directly instead of using this constant.
         */
        const val layoutId = R.layout.row_profile_achive
    }

}
