/*
 * Reads app resources by id or name: strings, string arrays, raw text, and raw JSON parsed into a
 * given type, optionally with one extra deserializer.
 */
package ru.pritario.core.resource

import java.lang.reflect.Type

interface ResourceReader {
    fun getString(resId: Int): String

    fun getStringArray(resId: Int): Array<String>

    fun getRawString(resName: String): String

    fun getRawString(resId: Int): String

    fun <T> getRawTypedData(resName: String, type: Type): T

    fun <T> getRawTypedData(resName: String, type: Type, jsonDeserializerAdapter: JsonDeserializerAdapter): T
}
