/*
 * Lets a view holder be told when a drag starts and finishes.
 */
package com.github.pritario.someadapter.delegate

interface DragAndDropHolderListener {

    var onMoveStarted: (() -> Unit)?

    var onMoveFinish: (() -> Unit)?

}
