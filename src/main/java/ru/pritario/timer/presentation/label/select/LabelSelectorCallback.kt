/*
 * Receives the label ids chosen when the selector screen closes.
 */
package ru.pritario.timer.presentation.label.select

interface LabelSelectorCallback {
    fun onLabelSelected(labelIds: List<String>)
}
