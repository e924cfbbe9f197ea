/*
 * Holds a dismissed item and the position it was removed from.
 */
package com.github.pritario.someadapter.delegate

class SwipeToDismissResult(
    val item: Any,
    val from: Int
)
