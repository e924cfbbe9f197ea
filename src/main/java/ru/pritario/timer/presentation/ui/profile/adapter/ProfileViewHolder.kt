/*
 * Binds a profile summary into a single list row. When birthday, gender and weight are all set, it
 * shows the age, the lowercased gender and the weight with a unit. Otherwise it shows a
 * placeholder text, and every click goes to the listener without arguments.
 */
package ru.pritario.timer.presentation.ui.profile.adapter

import android.view.View
import android.widget.TextView

import java.util.Locale

import ru.pritario.timer.R
import ru.pritario.timer.data.dto.Gender
import ru.pritario.timer.data.dto.ProfileDto
import ru.pritario.timer.presentation.ui.common.adapter.ViewBinder
import ru.pritario.timer.utils.FormatUtil
import ru.pritario.timer.utils.FormatUtil.fmt

class ProfileViewHolder(
    view: View,
    val listener: OnClickListener
) : ViewBinder<ProfileDto>(view) {

    companion object {
        @JvmField
        val layoutId = R.layout.row_profile
    }

    private val profileView: TextView = itemView.findViewById(R.id.profile)

    override fun bind(data: ProfileDto, position: Int) = with(itemView) {
        val context = context
        // A zero birthday, a zero weight or an unknown gender counts as missing data and shows the
        // placeholder instead.
        if (data.birthday != 0L && data.gender != Gender.UNKNOWN && data.weight != 0f) {

            // An invalid birthday leaves the age part empty
            profileView.text =
                "${try { FormatUtil.ageFromDate(data.birthday) } catch (e: IllegalArgumentException) { "" }}" + when (data.gender) {
                    Gender.MAN -> " ${context.getString(R.string.gender_man).lowercase(Locale.getDefault())}"
                    Gender.WOMAN -> " ${context.getString(R.string.gender_woman).lowercase(Locale.getDefault())}"
                    // The check above means this branch is never reached, but the when expression
                    // must still cover every Gender value.
                    Gender.UNKNOWN -> ""
                } + " ${data.weight.fmt()}${context.getString(R.string.kg)}"
        } else {
            profileView.text = itemView.context.getString(R.string.profile_data_empty)
        }
        setOnClickListener { listener.onClick() }
        // Forces the row visible on each bind, whatever visibility the view had before.
        visibility = View.VISIBLE
    }

    interface OnClickListener {
        fun onClick()
    }
}
