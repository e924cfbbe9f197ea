/*
 * A stateless singleton that carries no data, so only its type can signal a label change.
 */
package ru.pritario.timer.domain.label

object OnLabelsChangedEvent
