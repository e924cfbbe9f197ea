/*
 * Builds a program's share link by appending its id to BASE_PROGRAM_URL.
 */
package ru.pritario.core.common.converter

class ProgramConverter {
    fun toShareUrl(programId: String): String = "$BASE_PROGRAM_URL/$programId"
}
