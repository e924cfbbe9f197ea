/*
 * An exercise by name, with an image string that defaults to empty.
 */
package ru.pritario.core.common.model

data class Exercise(var name: String, val img: String = "")
