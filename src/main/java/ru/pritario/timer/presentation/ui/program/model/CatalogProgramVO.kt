/*
 * Bundles a catalog program's image, week list, open flag, progress and info into one value.
 */
package ru.pritario.timer.presentation.ui.program.model

import ru.pritario.core.common.model.ProgramInfo
import ru.pritario.timer.domain.programs.ProgramProgress

data class CatalogProgramVO(
    val img: String = "",
    val weeks: List<WeekVO> = emptyList(),
    val isOpen: Boolean = false,
    var selectedItem: Int = 0,
    val progress: ProgramProgress,
    val info: ProgramInfo
) {
    companion object {
        const val CHANGE_SELECTOR = "change_selector"
    }
}
