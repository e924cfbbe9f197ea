/*
 * Handles language codes: only "ru" parses to RU, any other code becomes ENG, and ENG is written
 * back as "en".
 */
package ru.pritario.core.common.model

@Deprecated("use Locale class")
enum class Language {
    RU,
    ENG;

    companion object {

        fun parseCode(code: String): Language {
            return if (code == "ru") RU else ENG
        }
    }


}

fun Language.isRU(): Boolean = this == Language.RU

fun Language.code(): String {
    return if (this == Language.RU) "ru" else "en"
}
