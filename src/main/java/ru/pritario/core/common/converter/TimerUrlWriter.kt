/*
 * Builds a timer's share link from two query parameters: the URL-encoded name and a URL-encoded
 * JSON tree of its items. Each child becomes an object whose key names its kind. A child's scalar
 * fields are packed into one string joined by PARAM_SPLIT. Sets and numeric blocks carry their
 * entries in a nested PARAM_ITEMS array.
 */
package ru.pritario.core.common.converter

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.net.URLEncoder
import ru.pritario.core.common.model.IntervalDataModel
import ru.pritario.core.common.model.NumericDataModel
import ru.pritario.core.common.model.SetDataModel
import ru.pritario.core.common.model.TimerChild
import ru.pritario.core.common.model.TimerDataModel

/**
 * Writes the link that TimerUrlParser.toModel reads back.
 */
fun toShareUrl(timer: TimerDataModel): String =
    BASE_TIMER_URL + PARAM_NAME + "=" + encode(timer.name) + PARAM_SPLIT +
        PARAM_ITEMS + "=" + encode(itemsToJson(timer.items).toString())

/**
 * Uses form encoding, so spaces become '+' rather than %20.
 */
private fun encode(value: String): String = URLEncoder.encode(value, "UTF-8")

private fun fields(vararg values: Any): String = values.joinToString(PARAM_SPLIT)

/**
 * Recurses into sets, so the nesting in the link follows the timer's own nesting.
 */
private fun itemsToJson(items: List<TimerChild>): JsonArray = JsonArray().apply {
    items.forEach { child ->
        when (child) {
            is SetDataModel -> add(JsonObject().apply {
                // The parser reads "<name>&<reps>&<sets>" into SetDataModel(name, rest, laps).
                addProperty(SET_ABR, fields(child.name, child.rest, child.laps))
                add(PARAM_ITEMS, itemsToJson(child.items))
            })
            is NumericDataModel -> add(JsonObject().apply {
                // The empty value only marks the kind; the entries follow under PARAM_ITEMS, each
                // as count then exercise name.
                addProperty(NUMERIC_ABR, "")
                add(PARAM_ITEMS, JsonArray().apply { child.list.forEach { add(fields(it.count, it.exercise.name)) } })
            })
            is IntervalDataModel -> add(JsonObject().apply {
                // Only the exercise name is written, not the whole exercise.
                addProperty(INTERVAL_ABR, fields(child.exercise.name, child.duration, child.color))
            })
        }
    }
}
