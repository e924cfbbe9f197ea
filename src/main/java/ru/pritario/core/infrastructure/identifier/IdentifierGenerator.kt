/*
 * Hands out random UUID strings for use as new ids.
 */
package ru.pritario.core.infrastructure.identifier

import java.util.UUID

object IdentifierGenerator {
    fun generateId(): String = UUID.randomUUID().toString()
}
