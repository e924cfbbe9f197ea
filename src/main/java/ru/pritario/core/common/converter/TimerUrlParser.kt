/*
 * Rebuilds a TimerDataModel from a shared timer link. The items parameter holds a JSON array of
 * objects, and the key each object carries (s, n or i) picks its child type. Set objects hold
 * their own items array, so parseTimerItems and parseSet call each other to any depth.
 */
package ru.pritario.core.common.converter

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import ru.pritario.core.common.model.Exercise
import ru.pritario.core.common.model.IntervalDataModel
import ru.pritario.core.common.model.NumericChildDataModel
import ru.pritario.core.common.model.NumericDataModel
import ru.pritario.core.common.model.SetDataModel
import ru.pritario.core.common.model.TimerChild
import ru.pritario.core.common.model.TimerDataModel
import ru.pritario.core.common.utils.Helper

class TimerUrlParser {

    fun toModel(url: String): TimerDataModel {
        // Uses the text after the first question mark, or the whole string if there is none; the
        // !! calls throw unless both name and items are present.
        val params = Helper.splitQuery(if (url.contains("?")) url.split("?")[1] else url)
        val items = parseTimerItems(params[PARAM_ITEMS]!![0])
        val name = params[PARAM_NAME]!![0]
        return TimerDataModel(name, items)
    }

    private fun parseTimerItems(value: String): MutableList<TimerChild> {
        val childList: MutableList<TimerChild> = ArrayList()
        val vlist = JsonParser().parse(value) as JsonArray
        vlist.map { it.asJsonObject }.forEach {
            // Keys are tried in the order set, numeric, interval, and an object with none of them
            // is dropped without error.
            when {
                it.get(SET_ABR) != null -> {
                    childList.add(parseSet(it))
                }
                it.get(NUMERIC_ABR) != null -> {
                    childList.add(parseNumeric(it))
                }
                it.get(INTERVAL_ABR) != null -> {
                    childList.add(parseInterval(it))
                }
            }
        }
        return childList
    }

    fun parseSet(json: JsonObject): SetDataModel {
        // For example "Circuit&10&3" gives the name Circuit, 10 reps and 3 sets.
        val prop = json.get(SET_ABR).asString.split(PARAM_SPLIT)
        val name = prop[0]
        val reps = prop[1].toInt()
        val sets = prop[2].toInt()
        // The nested array is turned back into JSON text so that parseTimerItems can read it the
        // same way as the top-level value.
        val items = parseTimerItems(json.get(PARAM_ITEMS).toString())
        return SetDataModel(name, reps, sets, items)

    }

    private fun parseInterval(json: JsonObject): IntervalDataModel {
        val p = json.get(INTERVAL_ABR).asString.split(PARAM_SPLIT)
        // For example "Plank&30&red" gives the exercise Plank, duration 30 and color red.
        return IntervalDataModel(Exercise(p[0]), p[1].toInt(), p[2])
    }

    // Each item is encoded as "<count><PARAM_SPLIT><exercise name>"
    private fun parseNumeric(json: JsonObject): NumericDataModel {
        val list = json.get(PARAM_ITEMS).asJsonArray.map { it.asString.split(PARAM_SPLIT) }.map { NumericChildDataModel(Exercise(it[1]), it[0].toInt()) }
        return NumericDataModel(list)
    }
}
