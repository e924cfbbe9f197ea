/*
 * Groups fixed integer codes for the kinds of sound setting that the sound settings screen works
 * with.
 */
package ru.pritario.timer.presentation.ui.sound_settings

object SettingsConstants {

    val SOUND_CHANGE_TYPE = 10

    val SOUND_REST_TYPE = 35

    val SOUND_FINISH_TYPE = 15

    val SOUND_COUNTDOWN_TYPE = 25

    val SOUND_TTS_TYPE = 30
}
