/*
 * Binds a profile row: a summary line with age and height, a gender icon and a click callback.
 * When no birthday is set, the summary is replaced by an empty-data text. The icon, click handler
 * and visibility are set in either case, so every bind leaves the row fully configured.
 */
package ru.pritario.timer.presentation.ui.profile.profilecabinet.holder

import android.view.View

import com.github.pritario.someadapter.SomeHolder

import ru.pritario.droidtools.library.onClick
import ru.pritario.timer.R
import ru.pritario.timer.databinding.RowProfileBinding
import ru.pritario.timer.domain.profile.Female
import ru.pritario.timer.domain.profile.Male
import ru.pritario.timer.infrastructure.android.adapter.context
import ru.pritario.timer.infrastructure.android.adapter.getString
import ru.pritario.timer.presentation.ui.common.loadRes
import ru.pritario.timer.presentation.ui.profile.profilecabinet.adapter.ProfileInfoVo
import ru.pritario.timer.presentation.ui.strides.formatter.MeasureFormatter
import ru.pritario.timer.utils.FormatUtil

class ProfileViewHolder(
    val binding: RowProfileBinding,
    private val onProfileClick: () -> Unit
) : SomeHolder<ProfileInfoVo>(binding.root) {
    override fun bind(data: ProfileInfoVo, position: Int) {
        // A birthday of 0 counts as unset, so neither age nor height is shown.
        if (data.profileInfo.birthday == 0L) {
            binding.profile.text = itemView.context.getString(R.string.profile_data_empty)
        } else {
            // An invalid birthday leaves the age part blank
            val age = try {
                FormatUtil.ageFromDate(data.profileInfo.birthday).toString()
            } catch (e: IllegalArgumentException) {
                ""
            }
            // With an age of 30 the text reads "30, " then the lowercased height label, the
            // formatted height and its unit name, each joined by a single space.
            binding.profile.text = StringBuilder()
                .append(age)
                .append(", ")
                .append(getString(R.string.height).lowercase())
                .append(' ')
                .append(MeasureFormatter().format(data.height))
                .append(' ')
                .append(MeasureFormatter().getTypeName(context, data.height.measuresType))
                .toString()
        }
        // The when lists only Male and Female with no else branch, so any further gender type
        // needs its own branch here.
        binding.image.loadRes(
            when (data.profileInfo.gender) {
                Male -> R.drawable.ic_gender_male
                Female -> R.drawable.ic_gender_female
            }
        )
        itemView.onClick {
            onProfileClick()
        }
        // The row is set visible on each bind, whatever state the reused view was in before.
        itemView.visibility = View.VISIBLE
    }
}
