/*
 * Maps sound-setting types and Sounds values to what the settings screens need: a title for each
 * type, a label and a raw audio resource for each sound, the default choice for each type, and the
 * list of sounds offered for a type. The selector dialog builds its list with
 * getSoundsForSettingType, labels each entry with getSoundNameById and previews a tapped entry
 * through getSoundRes. The object holds no state, so its methods can be called in any order.
 */
package ru.pritario.timer.presentation.ui.sound_settings.helper

import android.content.Context

import ru.pritario.timer.R
import ru.pritario.timer.presentation.ui.sound_settings.SettingsConstants
import ru.pritario.timer.presentation.ui.sound_settings.Sounds
import ru.pritario.timer.presentation.ui.sound_settings.vo.SoundSettingVO

object SoundSettingsHelper {
    /**
     * Any type outside the five known constants falls back to the change-interval title instead of
     * failing.
     */
    fun getSettingsNameByType(context: Context, type: Int): String {
        return context.getString(
            when(type) {
                SettingsConstants.SOUND_COUNTDOWN_TYPE -> R.string.settings_sound_countdown
                SettingsConstants.SOUND_CHANGE_TYPE -> R.string.settings_sound_change_interval
                SettingsConstants.SOUND_REST_TYPE -> R.string.settings_sound_rest_interval
                SettingsConstants.SOUND_FINISH_TYPE -> R.string.settings_sound_finish_workout
                SettingsConstants.SOUND_TTS_TYPE -> R.string.settings_sound_tts
                else -> R.string.settings_sound_change_interval
            }
        )
    }

    /**
     * The when covers every Sounds constant without an else, so adding a constant forces a new
     * label here. Only the disabled entry is localized; all others are fixed English text. The
     * four countdown clips and SOUND_ENABLE_ID all show as "voice".
     */
    fun getSoundNameById(context: Context, soundId:Int):String{
        return when(Sounds.from(soundId)){
            Sounds.GONG -> "ring gong"
            Sounds.GONG_DOUBLE -> "ring gong double"
            Sounds.GONG_TRIPLE -> "ring gong triple"
            Sounds.DOOR -> "door"
            Sounds.BEEP -> "beep"
            Sounds.BEEP2 -> "beep 2"
            Sounds.BEEP_DOUBLE -> "beep double"
            Sounds.POOM -> "poom"
            Sounds.POOM_DOUBLE -> "poom double"
            Sounds.TRTRTR -> "trtrtrtrtr"
            Sounds.SIGNAL -> "signal"
            Sounds.SIGNAL_2 -> "siren"
            Sounds.SIGNAL_3 -> "timer"
            Sounds.GAME_OTHER -> "game other"
            Sounds.WHISTLE_SHORT -> "whistle"
            Sounds.WHISTLE_2 -> "whistle long 2"
            Sounds.WHISTLE -> "whistle long"
            Sounds.COUNTDOWN_10,
            Sounds.COUNTDOWN_3,
            Sounds.COUNTDOWN_2,
            Sounds.COUNTDOWN_1,
            Sounds.SOUND_ENABLE_ID -> "voice"
            Sounds.SOUND_DISABLE_ID -> context.getString(R.string.settings_sound_disable)
        }
    }

    /**
     * Returns null when there is nothing to preview, and the dialog's playSound then does nothing.
     * Each countdown entry gets its own clip, although all of them share the "voice" label.
     */
    fun getSoundRes(sounds: Sounds):Int?{
        return when(sounds){
            Sounds.GONG -> R.raw.ring_gong
            Sounds.GONG_DOUBLE ->R.raw.ring__gong_double
            Sounds.GONG_TRIPLE ->R.raw.ring_gong_triple
            Sounds.DOOR -> R.raw.switch_2
            Sounds.BEEP -> R.raw.beep_2
            Sounds.BEEP2 -> R.raw.change2
            Sounds.BEEP_DOUBLE -> R.raw.double_beep
            Sounds.POOM -> R.raw.change
            Sounds.POOM_DOUBLE -> R.raw.change_double
            Sounds.TRTRTR -> R.raw.sysec_good
            Sounds.SIGNAL -> R.raw.finish
            Sounds.SIGNAL_2 -> R.raw.signal2
            Sounds.SIGNAL_3 -> R.raw.signal3
            Sounds.GAME_OTHER -> R.raw.game_other
            Sounds.WHISTLE_SHORT -> R.raw.whistle_short
            Sounds.WHISTLE_2 -> R.raw.whistle_2
            Sounds.WHISTLE -> R.raw.whistle
            Sounds.COUNTDOWN_10 -> R.raw.b10
            Sounds.COUNTDOWN_3 -> R.raw.b03
            Sounds.COUNTDOWN_2 -> R.raw.b02
            Sounds.COUNTDOWN_1 -> R.raw.b01

            Sounds.SOUND_DISABLE_ID,
            Sounds.SOUND_ENABLE_ID-> null               //no one sound, voice settings only
        }
    }

    /**
     * Gives one entry per setting type, five in all. Countdown and TTS start on the voice option,
     * and the other three start on a concrete sound.
     */
    fun getDefaultSettings(): List<SoundSettingVO>{
        return listOf(
            SoundSettingVO(SettingsConstants.SOUND_COUNTDOWN_TYPE, Sounds.SOUND_ENABLE_ID),
            SoundSettingVO(SettingsConstants.SOUND_CHANGE_TYPE,    Sounds.POOM),
            SoundSettingVO(SettingsConstants.SOUND_REST_TYPE,      Sounds.BEEP2),
            SoundSettingVO(SettingsConstants.SOUND_FINISH_TYPE,    Sounds.SIGNAL),
            SoundSettingVO(SettingsConstants.SOUND_TTS_TYPE,       Sounds.SOUND_ENABLE_ID)
        )
    }

    /**
     * Order matters because the dialog uses list positions both to pre-check and to read back the
     * choice. For the countdown type the result is DISABLE, COUNTDOWN_10 and then the 13 shared
     * sounds, 15 entries. For the finish type it is DISABLE, the 13 shared sounds and 4 signals,
     * 18 entries. Any other type gets 14.
     */
    fun getSoundsForSettingType(type: Int): List<Sounds> {
        val result = mutableListOf<Sounds>()
        result.add(Sounds.SOUND_DISABLE_ID)
        // The list holds only DISABLE at this point, so index 1 is its end and COUNTDOWN_10 sits
        // right after the disabled entry.
        if (type == SettingsConstants.SOUND_COUNTDOWN_TYPE) result.add(1, Sounds.COUNTDOWN_10)
        result.addAll(
            listOf(Sounds.POOM,
                Sounds.POOM_DOUBLE,
                Sounds.BEEP,
                Sounds.BEEP2,
                Sounds.BEEP_DOUBLE,
                Sounds.DOOR,
                Sounds.GONG,
                Sounds.GONG_DOUBLE,
                Sounds.GONG_TRIPLE,
                Sounds.WHISTLE_SHORT,
                Sounds.WHISTLE,
                Sounds.WHISTLE_2,
                Sounds.TRTRTR)
        )
        // The signal sounds are offered only for the finish setting and are appended after the
        // shared sounds.
        if (type == SettingsConstants.SOUND_FINISH_TYPE) {
            result.addAll(listOf(Sounds.SIGNAL,
                        Sounds.SIGNAL_2,
                        Sounds.SIGNAL_3,
                        Sounds.GAME_OTHER)
            )
        }
        return result
    }
}
