/*
 * Pairs an integer type with a sound that can be reassigned.
 */
package ru.pritario.timer.presentation.ui.sound_settings.vo

import ru.pritario.timer.presentation.ui.sound_settings.Sounds

class SoundSettingVO (
     val type: Int,
     var sound: Sounds
)
