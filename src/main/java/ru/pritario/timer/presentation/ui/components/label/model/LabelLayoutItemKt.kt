/*
 * Converts a domain Label into a LabelLayoutItem chip, which is selected by default and uses oName
 * instead of the label's own name when oName is non-null.
 */
@file:JvmName("LabelLayoutItemKt")

package ru.pritario.timer.presentation.ui.components.label.model

import ru.pritario.timer.domain.label.Label

fun Label.toLabelChip(isSelected: Boolean = true, oName: String? = null): LabelLayoutItem =
        LabelLayoutItem(
                id = this.id,
                name = oName ?: this.name,
                isSelected = isSelected,
                colorId = colorId
        )
