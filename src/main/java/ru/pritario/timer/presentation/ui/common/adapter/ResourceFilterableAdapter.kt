/*
 * Feeds an AutoCompleteTextView with suggestions from a string-array resource. The adapter starts
 * empty. Its single Filter searches the full list loaded at construction and replaces the shown
 * items with the entries that contain the trimmed typed text.
 */
package ru.pritario.timer.presentation.ui.common.adapter

import android.content.Context
import android.widget.ArrayAdapter
import android.widget.Filter
import androidx.annotation.ArrayRes

/**
 * Suggestions from a string-array resource for an AutoCompleteTextView. An entry matches when it
 * contains the typed text anywhere, ignoring case.
 */
class ResourceFilterableAdapter(
    context: Context,
    @ArrayRes arrayRes: Int
) : ArrayAdapter<String>(context, android.R.layout.simple_dropdown_item_1line, ArrayList<String>()) {

    private val source: List<String> = context.resources.getStringArray(arrayRes).toList()

    private val filter = object : Filter() {

        override fun performFiltering(constraint: CharSequence?): FilterResults {
            // Null or blank input shows the whole array. For example, " ru " becomes "ru" and
            // keeps any entry containing "ru" in any case.
            val query = constraint?.toString()?.trim().orEmpty()
            val found = if (query.isEmpty()) source else source.filter { it.contains(query, ignoreCase = true) }
            return FilterResults().apply {
                values = found
                count = found.size
            }
        }

        @Suppress("UNCHECKED_CAST")
        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
            // Notifying is paused so clear and addAll do not each refresh the list; the single
            // notifyDataSetChanged below refreshes it once.
            setNotifyOnChange(false)
            clear()
            (results?.values as? List<String>)?.let { addAll(it) }
            notifyDataSetChanged()
        }
    }

    override fun getFilter(): Filter = filter
}
