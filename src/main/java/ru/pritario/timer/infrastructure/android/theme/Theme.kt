package ru.pritario.timer.infrastructure.android.theme

import android.content.Context
import android.util.TypedValue
import androidx.annotation.AttrRes
import androidx.core.content.ContextCompat

object Theme {
    /**
     * Resolves color attribute in current context.
     * @param context
     * @param colorAttr color attribute id
     * @return resolved color
     */
    fun resolveColorAttr(context: Context, @AttrRes colorAttr: Int): Int {
        val resolvedAttr = resolveThemeAttr(context, colorAttr)
        // A nonzero resourceId means the attribute referenced a resource; otherwise the raw data
        // is the color value itself.
        val colorRes = resolvedAttr.resourceId
        return if (colorRes != 0) ContextCompat.getColor(context, colorRes) else resolvedAttr.data
    }

    /**
     * Resolves theme attribute in current context.
     * @param context
     * @param attrRes attribute id
     * @return resolved attribute
     */
    private fun resolveThemeAttr(context: Context, attrRes: Int): TypedValue {
        val theme = context.theme
        val typedValue = TypedValue()
        // resolveRefs = true follows references to the final value; an unresolved attribute leaves
        // resourceId and data at 0.
        theme.resolveAttribute(attrRes, typedValue, true)
        return typedValue
    }

}
