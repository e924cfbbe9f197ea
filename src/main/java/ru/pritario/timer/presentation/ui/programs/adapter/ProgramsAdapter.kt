/*
 * Binds each catalog program to a row that shows its name, its HTML description, a logo loaded
 * from a URL, a progress label and a row of tags. The tags are built fresh on every bind. The
 * first is the duration in weeks. A payment tag follows when the program is free or has been
 * purchased. The program's own tags come last. A click on a row is passed to the optional listener
 * with the row's current position.
 */
package ru.pritario.timer.presentation.ui.programs.adapter

import android.content.Context
import android.text.Html
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import ru.pritario.droidtools.library.binding.bindView
import ru.pritario.timer.R
import ru.pritario.timer.domain.programs.CatalogProgram
import ru.pritario.timer.presentation.ui.base.MySimleRecyclerViewHolder
import ru.pritario.timer.presentation.ui.base.SingleTypeAdapter
import ru.pritario.timer.presentation.ui.common.loadUrl
import ru.pritario.timer.utils.ViewUtils

class ProgramsAdapter(context: Context, items: List<CatalogProgram>) :
        SingleTypeAdapter<CatalogProgram>(context, items.toMutableList()) {

    interface onItemClickLiestener {
        fun onItemClick(item: CatalogProgram, position: Int)
    }

    /**
     * Stays null until a caller sets it; while it is null, clicks on rows do nothing.
     */
    var listener: onItemClickLiestener? = null

    override fun createViewHolder(view: View): MySimleRecyclerViewHolder<CatalogProgram> {
        return CatalogGroupChildVH(view)
    }

    inner class CatalogGroupChildVH(view: View): MySimleRecyclerViewHolder<CatalogProgram>(view) {

        private val nameView by bindView<TextView>(R.id.name)
        private val logoView by bindView<ImageView>(R.id.logo)
        private val progressView by bindView<TextView>(R.id.progress)
        private val tagsContainer by bindView<ViewGroup>(R.id.tags_container)
        private val descriptionView by bindView<TextView>(R.id.description)

        override fun setView(item: CatalogProgram) {
            nameView.text = item.info.name
            descriptionView.text = Html.fromHtml(item.info.description)
            logoView.loadUrl(item.info.img)

            // A progress of 0 or below becomes null, so a program that has not been started shows
            // no progress label at all.
            val progress = item.progressPercent().takeIf { it > 0 }

            progressView.visibility = if (progress != null) {
                progressView.text = context.getString(R.string.progress) + " " + progress.toString() + "%"
                View.VISIBLE
            } else View.GONE

            // Holders are reused for other items, so the previous item's tags must be removed
            // first or they would pile up.
            tagsContainer.removeAllViews()

            val tags = mutableListOf<Pair<String, Int>>()
            tags.add(Pair(durationName(context, item.info.duration), ContextCompat.getColor(context, R.color.white)))
            // Index 1 places the payment tag right after the duration tag and before the program's
            // own tags; it is skipped when paymentName returns null.
            paymentName(context, item)?.let { tags.add(1, it) }
            tags.addAll(item.info.tags.map { Pair(it, ContextCompat.getColor(context, R.color.white)) })

            tags.forEach {
                val tagView = ViewUtils.inflateLayout(context, tagsContainer, R.layout.layout_tag) as TextView
                tagView.text = "#${it.first}"
                tagView.setTextColor(it.second)
            }

            itemView.setOnClickListener {
                // adapterPosition is read when the click happens, not when the row is bound, so it
                // follows later moves of the row.
                listener?.onItemClick(item, adapterPosition)
            }
        }

    }

    private fun durationName(context: Context, duration: Int): String {
        // Integer division drops leftover days: 10 days gives 1 week, and 6 days gives 0, which
        // uses the plural form for zero.
        val weeks = duration / 7
        return context.resources.getQuantityString(R.plurals.plurals_week, weeks, weeks)
    }

    private fun paymentName(context: Context, item: CatalogProgram): Pair<String, Int>? {
        // A free program gets a white tag, a paid program that is open gets a green one, and a
        // paid program that is not open gets no payment tag.
        return when (item.info.price.isFree) {
            true -> Pair<String, Int>(context.getString(R.string.program_free), ContextCompat.getColor(context, R.color.white))
            false -> {
                if (item.isOpen) {
                    Pair<String, Int>(context.getString(R.string.program_purchased),
                            ContextCompat.getColor(context, R.color.timer_color_green))
                } else {
                    null
                }
            }
        }
    }

    override val layoutId: Int = R.layout.row_program_catalog

}
