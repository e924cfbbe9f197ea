/*
 * Units a strides record can use; NUMBER is the converter's fallback.
 */
package ru.pritario.timer.domain.strides.model

enum class MeasuresType {
    NUMBER, SEC, MILLIS, KG, LB, CM, IN
}
