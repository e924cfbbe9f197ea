/*
 * Gives the selector presenter its two data sources: all labels from LabelService, wrapped by
 * BaseInteractor's load into a Single, and the pro flag, read straight from the settings
 * repository on the calling thread.
 */
package ru.pritario.timer.presentation.label.select

import javax.inject.Inject
import ru.pritario.timer.data.AppSettingsRepository
import ru.pritario.timer.domain.label.Label
import ru.pritario.timer.domain.label.LabelService
import ru.pritario.timer.presentation.base.BaseInteractor
import rx.Single

class LabelSelectorInteractor @Inject constructor(
    private val labelService: LabelService,
    private val settingsRepository: AppSettingsRepository
) : BaseInteractor() {

    fun getLabels(): Single<List<Label>> {
        return load {
            labelService.getAll()
        }
    }

    fun isPro(): Boolean {
        return settingsRepository.isProOpen()
    }
}
