/*
 * Binds a settings section header row, turning each SettingsTitleId value into its string resource
 * and putting it into the row's title view.
 */
package ru.pritario.timer.presentation.ui.settings.adapter

import android.view.View
import android.widget.TextView

import ru.pritario.droidtools.library.binding.bindView
import ru.pritario.droidtools.library.list.adapter.ViewBinder
import ru.pritario.timer.R
import ru.pritario.timer.presentation.ui.settings.SettingsFragment

class SsettingTitleViewHolder(view: View) : ViewBinder<SettingsFragment.SettingsTitleId>(view) {
    private val titleView: TextView by bindView(R.id.title)

    companion object {
        const val layoutId =  R.layout.row_setting_title
    }



    override fun bind(data: SettingsFragment.SettingsTitleId, position: Int) {
        // This when has no else branch, so it compiles only while it covers every SettingsTitleId
        // value, and a new value needs a title here.
        titleView.text = when (data) {
            SettingsFragment.SettingsTitleId.WORKOUTS -> itemView.context.getString(R.string.workouts)
            SettingsFragment.SettingsTitleId.GENERAL -> itemView.context.getString(R.string.settings_general)
        }
    }

}
