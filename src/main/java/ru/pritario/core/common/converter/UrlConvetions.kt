/*
 * Holds the link bases, query parameter names, field separator and the keys that tag each timer
 * child type.
 */
package ru.pritario.core.common.converter

val BASE_URL = "http://fittgu.ru"

val PARAM_NAME = "name"
val PARAM_ITEMS = "items"
val PARAM_SPLIT = "&"

val BASE_TIMER_URL = "${BASE_URL}/timer?"
val BASE_PROGRAM_URL = "$BASE_URL/program"

val INTERVAL_ABR = "i"
val SET_ABR = "s"
val NUMERIC_ABR = "n"
