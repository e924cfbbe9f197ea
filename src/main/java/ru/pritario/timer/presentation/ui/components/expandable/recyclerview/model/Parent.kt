package ru.pritario.timer.presentation.ui.components.expandable.recyclerview.model

/**
 * An item of an expandable list that owns a list of children.
 */
interface Parent<C> {

    fun getChildList(): List<C>

    fun isInitiallyExpanded(): Boolean
}
