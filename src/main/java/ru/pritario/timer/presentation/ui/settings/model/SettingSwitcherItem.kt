/*
 * Holds the checked state of one settings switch; only the flag can change after creation.
 */
package ru.pritario.timer.presentation.ui.settings.model

import ru.pritario.timer.presentation.ui.settings.SettingsFragment

class SettingSwitcherItem(val id: SettingsFragment.SettingSwitcherId, var isChecked: Boolean)
