/*
 * A label value holding an id, a name and a color id; the color extension resolves colorId through
 * Color.findById on each access.
 */
package ru.pritario.timer.domain.label

import java.io.Serializable
import ru.pritario.timer.domain.color.Color

data class  Label(
        val id: String,
        val name: String,
        val colorId: Int
): Serializable {
    companion object {
        val DEFAULT = Label("", "", Color.GRAY.id)
    }
}

val Label.color
    get() = ru.pritario.timer.domain.color.Color.findById(colorId).color
