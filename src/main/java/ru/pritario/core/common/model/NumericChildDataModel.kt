/*
 * One exercise and its count inside a numeric timer block.
 */
package ru.pritario.core.common.model

data class NumericChildDataModel(val exercise: Exercise, val count: Int)
