/*
 * Holds a dragged item together with its start and end positions.
 */
package com.github.pritario.someadapter.delegate

class DragAndDropResult(
    val item: Any,
    val from: Int,
    val to: Int
)
