/*
 * Base for item-touch callbacks that report each drag hop and each drag start or finish, coded
 * START or FINISH, to one registered listener.
 */
package com.github.pritario.someadapter.delegate

import androidx.recyclerview.widget.ItemTouchHelper

abstract class DragAndDropTouchCallback : ItemTouchHelper.Callback() {
    interface Listener {
        companion object {
            const val START = 0
            const val FINISH = 1
        }

        val onMove: ((currentPosition: Int, pendingPosition: Int) -> Unit)?

        val onMoveStateChanged: ((state: Int, position: Int) -> Unit)?
    }

    abstract fun registerListener(listener: Listener)
}
