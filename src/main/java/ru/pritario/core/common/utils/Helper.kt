/*
 * Two stateless helpers: one parses a URL-encoded query string into a map from each name to all of
 * its values in order, and the other fills zeros in a list with the value before them.
 */
package ru.pritario.core.common.utils

import java.net.URLDecoder

object Helper {

    fun splitQuery(query: String): Map<String, List<String>> {
        val params = mutableMapOf<String, MutableList<String>>()
        val pairs = query.split("&")
        // Trailing empty parts are dropped
        val pairsClean = pairs.run {
            val lastNonEmptyIndex = indexOfLast { it.isNotEmpty() }
            if (lastNonEmptyIndex < 0) emptyList() else subList(0, lastNonEmptyIndex + 1)
        }
        for (pair in pairsClean.toTypedArray()) {
            val splitIndex = pair.indexOf("=")
            // A name is decoded only when "=" comes after index 0, so a part such as "=x" is kept
            // whole and undecoded as the name.
            val name =
                if (splitIndex > 0) URLDecoder.decode(
                    pair.substring(0, splitIndex),
                    "UTF-8"
                ) else pair

            if (!params.containsKey(name)) {
                params[name] = mutableListOf()
            }
            val value =
                if (splitIndex > 0 && pair.length > splitIndex + 1) URLDecoder.decode(
                    pair.substring(splitIndex + 1),
                    "UTF-8"
                ) else ""
            params.getValue(name).add(value)
        }
        return params
    }

    /**
     * Rearranges data array to fill it with last non zero value
     */
    fun normalize(values: List<Int>): List<Int> {
        val normalized = mutableListOf<Int>()
        values.forEachIndexed { index, value ->
            when {
                value == 0 && index != 0 -> {
                    // At this point normalized holds exactly index items, so index - 1 is the
                    // previous output. For example, [5, 0, 0, 3, 0] gives [5, 5, 5, 3, 3], and a
                    // zero at index 0 is kept.
                    normalized.add((normalized[index - 1]))
                }

                else -> {
                    normalized.add(value)
                }
            }
        }
        return normalized
    }

}
