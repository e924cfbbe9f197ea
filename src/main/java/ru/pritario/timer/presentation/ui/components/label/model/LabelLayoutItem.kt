/*
 * Label chip data for display; isSelected can be changed in place, and color is looked up from
 * colorId on every read.
 */
package ru.pritario.timer.presentation.ui.components.label.model

import ru.pritario.timer.domain.color.Color

data class LabelLayoutItem(
        val id: String,
        val name: String,
        val colorId: Int,
        var isSelected: Boolean
) {
    val color: Int get() = Color.findById(colorId).color
}
