/*
 * Declares ProgramId as an enum with no entries, so no instance of it can exist.
 */
package ru.pritario.timer.utils

enum class ProgramId {
}
