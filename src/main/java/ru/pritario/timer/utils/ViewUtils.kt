/*
 * View helpers for dp conversion, inflating a layout into a parent, removing a descendant by id,
 * tinting drawables, and iterating, showing, hiding and searching a ViewGroup's children.
 * getChildren wraps the custom iterator in a Sequence. showOnly, showAllChildren, hideAllChildren
 * and containsView all walk children through it.
 */
package ru.pritario.timer.utils

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat

object ViewUtils {

    fun dpToPx(dp: Int): Float {
        // Uses the system display metrics rather than a context's, so any per-context density is
        // ignored.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), Resources.getSystem().displayMetrics)
    }

    fun inflateLayout(context: Context, parentView: ViewGroup, layout: Int): View {
        return inflateLayout(context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater, parentView, layout)
    }

    fun inflateLayout(inflater: LayoutInflater, parentView: ViewGroup, layout: Int): View {
        // attachToRoot is false, so the child gets the parent's layout params but is added by
        // hand. The child, not the parent, is returned.
        val view = inflater.inflate(layout, parentView, false)

        parentView.addView(view)

        return view
    }

    fun removeView(parentView: ViewGroup, id: Int): ViewGroup {
        // findViewById also matches the parent itself, and that case is skipped. A deeper match is
        // removed from its own direct parent.
        if (containView(parentView, id)) {
            val view = parentView.findViewById<View>(id)
            if (view != parentView) (view.parent as? ViewGroup)?.removeView(view)
        }
        return parentView
    }

    private fun containView(v: View, viewResId: Int): Boolean {
        return v.findViewById<View?>(viewResId) != null
    }

    @JvmName("tintDrawableExt")
    fun Drawable.tintDrawable(color: Int): Drawable {
        val wrappedDrawable: Drawable = DrawableCompat.wrap(this)
        // mutate keeps the tint from spreading to other drawables that share the same constant
        // state.
        this.mutate()
        DrawableCompat.setTint(wrappedDrawable, color)
        return wrappedDrawable
    }

    fun tintDrawable(color: Int, drawable: Drawable): Drawable {
        val wrappedDrawable: Drawable = DrawableCompat.wrap(drawable)
        drawable.mutate()
        DrawableCompat.setTint(wrappedDrawable, color)
        return wrappedDrawable
    }

    fun tintDrawable(drawable: Drawable, color: Int): Drawable = tintDrawable(color, drawable)

    fun getTintedImage(context: Context, viewResId: Int, colorId: Int): Drawable {
        // The !! throws if getDrawable returns null for the id.
        return tintDrawable(ContextCompat.getColor(context, colorId), ContextCompat.getDrawable(context, viewResId)!!)
    }

    private fun ViewGroup.getChildren(): Sequence<View> {
        return object : Sequence<View> {
            override fun iterator(): Iterator<View> = this@getChildren.iterator()
        }
    }

    fun ViewGroup.iterator(): MutableIterator<View> {
        val viewGroup = this
        return object : MutableIterator<View> {
            private var index = 0

            override fun hasNext(): Boolean = index < viewGroup.childCount

            override fun next(): View {
                return viewGroup.getChildAt(index++) ?: throw IndexOutOfBoundsException()
            }

            override fun remove() {
                // Stepping index back makes the next call return the child that shifted into the
                // removed slot.
                viewGroup.removeViewAt(--index)
            }
        }
    }

    fun ViewGroup.showOnly(view: View) {
        if (this.containsView(view)) {
            // hideAllChildren acts on direct children only. After showing the view, the loop shows
            // each ancestor up to this, which undoes the hide on the direct child that holds it.
            this.hideAllChildren()
            view.show()
            var ancestor = view.parent
            while (ancestor is View && ancestor != this) {
                ancestor.show()
                ancestor = ancestor.parent
            }
        }
    }

    fun ViewGroup.showAllChildren() {
        this.getChildren().forEach { it.show() }
    }

    fun ViewGroup.hideAllChildren() {
        this.getChildren().forEach { it.hide() }
    }

    fun ViewGroup.containsView(view: View): Boolean {
        return (this.getChildren().any { it == view || (it is ViewGroup && it.containsView(view)) })
    }
}
