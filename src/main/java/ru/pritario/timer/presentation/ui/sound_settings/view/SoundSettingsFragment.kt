/*
 * Shows the sound settings as a list and saves each change the user makes. The presenter delivers
 * the list through showSoundSettings, which keeps it in items and builds the adapter. Adapter
 * callbacks and changeSoundSetting then change an item's sound, save it through the presenter, and
 * send OnUpdateSoundSettings. The adapter holds the same items list, so a change to an item shows
 * after the row is notified. changeSoundSetting needs showSoundSettings to have run first, because
 * items is lateinit.
 */
package ru.pritario.timer.presentation.ui.sound_settings.view

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.arellomobile.mvp.presenter.InjectPresenter

import ru.pritario.droidtools.library.binding.bindView
import ru.pritario.timer.R
import ru.pritario.timer.domain.analytics.event.GeneralAnalytics
import ru.pritario.timer.domain.eventbus.Events
import ru.pritario.timer.infrastructure.eventbus.EventBus
import ru.pritario.timer.presentation.ui.base.BaseFragment
import ru.pritario.timer.presentation.ui.sound_settings.SettingsConstants
import ru.pritario.timer.presentation.ui.sound_settings.SoundSettingsPresenter
import ru.pritario.timer.presentation.ui.sound_settings.Sounds
import ru.pritario.timer.presentation.ui.sound_settings.adapter.SoundSettingsAdapter
import ru.pritario.timer.presentation.ui.sound_settings.vo.SoundSettingVO

class SoundSettingsFragment: BaseFragment(
        layoutId = R.layout.ac_sound_settings,
        screenNames = GeneralAnalytics.ScreenNames.SETTINGS_SOUNDS
),
        SoundSettingsAdapter.SoundSettingsListener,
        SoundSettingsView
{
    // Filled in by the generated binder, which creates a new SoundSettingsPresenter and assigns it
    // here.
    @InjectPresenter
    lateinit var presenter: SoundSettingsPresenter

    private val recycler: RecyclerView by bindView(R.id.recycler)
    // The same list object goes to the adapter, so setting item.sound here changes what that row
    // draws once it is notified.
    lateinit var items: List<SoundSettingVO>

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        recycler.layoutManager = LinearLayoutManager(requireContext())
        recycler.addItemDecoration(DividerItemDecoration(requireContext(),
                DividerItemDecoration.VERTICAL))
        showHome()

        val title = getString(R.string.label_sound_settings)
        setTitle(title)
    }

    // Called again by the view state when the view is re-attached, so it builds a new adapter each
    // time.
    override fun showSoundSettings(list: List<SoundSettingVO>) {
        items = list
        recycler.adapter = SoundSettingsAdapter(items, this)
        (recycler.adapter as SoundSettingsAdapter).listener = this
    }

    fun changeSoundSetting(type: Int, sound: Sounds) {
        // Rows are matched by type. If no row matches, nothing is redrawn, but the setting is
        // still saved and the event is still sent.
        val item = items.find { it.type == type }
        item?.let {
            item.sound = sound
            recycler.adapter?.notifyItemChanged(items.indexOf(item))
        }
        // The save and the update event run even when no row was found.
        saveSoundSetting(type, sound.id)
        updateService()
    }

    private fun saveSoundSetting(type: Int, soundId: Int) {
        presenter.saveSoundSetting(requireContext(), type, soundId)
    }

    // Opens the selector with the item's type and current sound id, with this fragment set as the
    // dialog's target.
    override fun onSoundSelectorClick(item: SoundSettingVO) {
        SoundSelectorDialogFragment.newInstance(item.type, item.sound.id).also {
            it.setTargetFragment(this, 123)
            it.show(requireFragmentManager(), "tag")
        }
    }

    override fun onSoundToggleCheck(item: SoundSettingVO) {
        // The setting is saved before the TTS dialog opens, so it stays enabled even if the user
        // cancels the dialog.
        item.sound = Sounds.SOUND_ENABLE_ID
        saveSoundSetting(item.type, item.sound.id)
        // Only the TTS type also opens the dialog that links to the system text-to-speech
        // settings.
        if (item.type == SettingsConstants.SOUND_TTS_TYPE) {
            TTSDialogFragment().show(requireFragmentManager(), "tts")
        }
        updateService()
    }

    override fun onSoundToggleUncheck(item: SoundSettingVO) {
        item.sound = Sounds.SOUND_DISABLE_ID
        saveSoundSetting(item.type, item.sound.id)
        updateService()
    }

    // Each change, whether a pick, a check or an uncheck, ends here, after the value has been
    // saved.
    private fun updateService() {
        EventBus.send(Events.OnUpdateSoundSettings)
    }
}
