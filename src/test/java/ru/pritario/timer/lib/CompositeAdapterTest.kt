/*
 * Attaches a CompositeAdapter over an AdapterList to a RecyclerView and changes only the list. It
 * checks that additions, inserts, replacement, a move and removals show up as rows. One
 * ItemAdapter claims every Achive and binds it through AchiveViewHolder with row_achive. shown()
 * waits until layout and pending adapter updates are done before reading each row's name text.
 */
package ru.pritario.timer.lib

import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import ru.pritario.droidtools.library.list.adapter.AdapterList
import ru.pritario.droidtools.library.list.adapter.CompositeAdapter
import ru.pritario.droidtools.library.list.adapter.ItemAdapter
import ru.pritario.timer.AppTest
import ru.pritario.timer.R
import ru.pritario.timer.domain.achive.Achive
import ru.pritario.timer.presentation.ui.achive.adapter.AchiveViewHolder

class CompositeAdapterTest : AppTest() {

    /**
     * The title string id also serves as the id. Each row's name is that string.
     */
    private fun achive(titleId: Int) = Achive("$titleId", titleId, 0, R.drawable.ic_menu_pro, false, 0)

    @Test
    fun adapterListChangesReachTheRecyclerView() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val items = AdapterList(listOf(achive(R.string.tabata)))
        val recycler = RecyclerView(activity).apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = CompositeAdapter(items, listOf(
                ItemAdapter({ it is Achive }, R.layout.row_achive, {
                    AchiveViewHolder(it, object : AchiveViewHolder.OnClickListener {
                        override fun onClick(achive: Achive) = Unit
                    })
                })
            ))
        }
        activity.setContentView(recycler)
        fun shown(): List<String> {
            waitUntil { !recycler.isLayoutRequested && !recycler.hasPendingAdapterUpdates() }
            return (0 until recycler.childCount).map {
                recycler.getChildAt(it).findViewById<TextView>(R.id.name).text.toString()
            }
        }
        // Resolves the four titles so the expected lists compare against the texts on screen.
        val (tabata, laps, set, warmUp) =
            listOf(R.string.tabata, R.string.laps, R.string.set, R.string.warm_up).map(activity::getString)
        assertEquals(listOf(tabata), shown())

        items.add(achive(R.string.laps))
        items.add(0, achive(R.string.set))
        // Starting from [tabata], adding laps gives [tabata, laps], and inserting set at 0 gives
        // [set, tabata, laps].
        assertEquals(listOf(set, tabata, laps), shown())

        items[1] = achive(R.string.warm_up)
        // Replacing index 1 gives [set, warmUp, laps]. Moving index 2 to 0 then gives [laps, set,
        // warmUp].
        items.move(2, 0)
        assertEquals(listOf(laps, set, warmUp), shown())

        items.removeAt(1)
        // Removing index 1 leaves [laps, warmUp], and removing the first item leaves [warmUp].
        items.remove(items.first())
        assertEquals(listOf(warmUp), shown())
    }
}
