/*
 * Pairs a JSON deserializer with a type, as passed to ResourceReader.getRawTypedData.
 */
package ru.pritario.core.resource

import com.google.gson.JsonDeserializer
import java.lang.reflect.Type

class JsonDeserializerAdapter(val type: Type, val typeAdapter: JsonDeserializer<*>)
