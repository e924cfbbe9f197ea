/*
 * Holds a list of catalog programs as one value, with equality by content.
 */
package ru.pritario.timer.presentation.ui.main.vo

import ru.pritario.timer.domain.programs.CatalogProgram

data class CatalogVO(val items: List<CatalogProgram>)
