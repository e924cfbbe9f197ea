/*
 * Gson deserializer that turns one JSON object into a timer child, picking the kind by which keys
 * the object holds. An object with items becomes a set, and its children are read by this same
 * method recursively. An object with list becomes a numeric block, read through Gson's context.
 * Anything else becomes an interval.
 */
package ru.pritario.core.common.converter

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import ru.pritario.core.common.model.Exercise
import ru.pritario.core.common.model.IntervalDataModel
import ru.pritario.core.common.model.NumericChildDataModel
import ru.pritario.core.common.model.NumericDataModel
import ru.pritario.core.common.model.SetDataModel
import ru.pritario.core.common.model.TimerChild

class TimerChildDeserialization : JsonDeserializer<TimerChild> {

    /**
     * Keeps the generic List type at runtime, so the context can build NumericChildDataModel
     * elements.
     */
    private val numericListType = object : TypeToken<List<NumericChildDataModel>>() {}.type

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): TimerChild {
        val obj = json.asJsonObject
        return when {
            // Key order matters: an object holding both items and list is read as a set.
            obj.has("items") -> SetDataModel(
                obj.get("name").asString,
                obj.get("rest").asInt,
                obj.get("laps").asInt,
                obj.getAsJsonArray("items").map { deserialize(it, typeOfT, context) }
            )
            // The numeric list goes through the context, so it uses the Gson instance's own
            // registered adapters.
            obj.has("list") -> NumericDataModel(context.deserialize(obj.get("list"), numericListType))
            else -> IntervalDataModel(
                context.deserialize(obj.get("exercise"), Exercise::class.java),
                obj.get("duration").asInt,
                obj.get("color").asString
            )
        }
    }
}
