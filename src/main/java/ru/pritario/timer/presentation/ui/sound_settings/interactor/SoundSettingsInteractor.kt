/*
 * Loads and saves sound settings for the presentation layer by wrapping repository calls in
 * BaseInteractor's load and completable helpers, which return a Single and a Completable.
 */
package ru.pritario.timer.presentation.ui.sound_settings.interactor

import javax.inject.Inject

import ru.pritario.timer.data.AppSettingsRepository
import ru.pritario.timer.data.db.model.SoundSettingDTO
import ru.pritario.timer.presentation.base.BaseInteractor
import ru.pritario.timer.presentation.ui.sound_settings.vo.SoundSettingVO

import rx.Completable
import rx.Single

class SoundSettingsInteractor @Inject constructor(
    val repository: AppSettingsRepository
) : BaseInteractor() {

    fun getSoundSettings(): Single<List<SoundSettingVO>> = load {
        repository.getSettingsSounds()
    }

    /**
     * Packs the type and sound id into a SoundSettingDTO for the repository.
     */
    fun saveSoundSetting(type: Int, soundId:Int): Completable = completable {
        repository.saveSoundSetting(SoundSettingDTO(type, soundId))
    }

}
