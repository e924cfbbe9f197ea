/*
 * Shows a single-choice dialog for one sound setting, using the setting type and current sound id
 * passed in by newInstance. The list, labels and title come from SoundSettingsHelper. Tapping an
 * entry previews its clip, and Done hands the checked sound to the target SoundSettingsFragment.
 * The countdown voice option is shown as COUNTDOWN_10 and mapped back to SOUND_ENABLE_ID on save.
 * The fragment owns one MediaPlayer at a time and releases it in onDestroy.
 */
package ru.pritario.timer.presentation.ui.sound_settings.view

import android.app.Dialog
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Bundle

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

import ru.pritario.timer.R
import ru.pritario.timer.presentation.ui.sound_settings.SettingsConstants
import ru.pritario.timer.presentation.ui.sound_settings.Sounds
import ru.pritario.timer.presentation.ui.sound_settings.helper.SoundSettingsHelper

class SoundSelectorDialogFragment : DialogFragment() {

    /**
     * Starts as an unprepared player so that playSound and onDestroy always have an instance to
     * stop or release. Each preview replaces it.
     */
    var player: MediaPlayer = MediaPlayer()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The arguments are read with !!, so the fragment must be created through newInstance.
        val settingTypeId      = arguments!!.getInt(ARG_SETTING_ID)
        var currentSound = Sounds.from(arguments!!.getInt(ARG_CURRENT_SOUND_ID))

        // the countdown list shows the voice option as COUNTDOWN_10
        if (settingTypeId == SettingsConstants.SOUND_COUNTDOWN_TYPE && currentSound == Sounds.SOUND_ENABLE_ID) {
            currentSound = Sounds.COUNTDOWN_10
        }

        player.setAudioStreamType(AudioManager.STREAM_MUSIC)

        val sounds = SoundSettingsHelper.getSoundsForSettingType(settingTypeId)
        val builder = AlertDialog.Builder(activity!!)
        builder.setTitle(
            SoundSettingsHelper.getSettingsNameByType(
                requireContext(), settingTypeId)
        )
        val soundNames = sounds.map { soundEnum ->
            SoundSettingsHelper.getSoundNameById(
                requireContext(), soundEnum.id)
        }.toTypedArray()
        // indexOf gives -1 when the current sound is not offered for this type, for example SIGNAL
        // under the change type, and then no entry starts checked.
        val selectedNumber = sounds.indexOf(currentSound)

        builder.setSingleChoiceItems(soundNames, selectedNumber) { _, which ->
            // user checked an item
            playSound(SoundSettingsHelper.getSoundRes(sounds[which]))
        }

        builder.setPositiveButton(R.string.done) { _, _ ->
            // user clicked done, pass the selection to the settings screen

            val selectedPosition = (dialog as AlertDialog).listView.checkedItemPosition

            // checkedItemPosition is -1 when nothing is checked, and then nothing is passed back.
            if (activity != null && selectedPosition >= 0) {
                var selectedSound = sounds[selectedPosition]
                if (settingTypeId == SettingsConstants.SOUND_COUNTDOWN_TYPE && sounds[selectedPosition] == Sounds.COUNTDOWN_10) {
                    selectedSound = Sounds.SOUND_ENABLE_ID
                }
                (targetFragment as? SoundSettingsFragment)
                    ?.changeSoundSetting(settingTypeId, selectedSound)
            }
        }

        builder.setNegativeButton(R.string.cancel) { _, _ ->
            dismiss()
        }

        return builder.create()
    }

    override fun onDestroy() {
        player.release()
        super.onDestroy()
    }

    private fun playSound(soundRes:Int?) {
        if (soundRes == null) return

        // A failed create returns before the old player is touched, so the previous player stays
        // valid for release.
        val next = MediaPlayer.create(context, soundRes) ?: return
        player.stop()
        player.release()
        player = next
        player.start()
    }

    companion object {
        private const val ARG_SETTING_ID = "arg_setting_id"
        private const val ARG_CURRENT_SOUND_ID = "arg_current_sound_id"

        fun newInstance(settingId:Int, currentSoundId:Int):SoundSelectorDialogFragment {
            val fragment = SoundSelectorDialogFragment()
            val args = Bundle()
            args.putInt(ARG_SETTING_ID, settingId)
            args.putInt(ARG_CURRENT_SOUND_ID, currentSoundId)
            fragment.arguments = args
            return fragment
        }
    }
}
