/*
 * Recolours the image to the tint list's colour for the current drawable state. The list comes
 * from the tint attribute or from setColorFilter. Each drawable state change re-applies it through
 * updateTint.
 */
package ru.pritario.timer.presentation.ui.components

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.widget.ImageView
import ru.pritario.timer.R

/**
 * An ImageView whose image takes the colour of its tint list for the current state (pressed,
 * selected, enabled).
 */
class TintableImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ImageView(context, attrs, defStyleAttr) {

    private var tintList: ColorStateList? = null

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.TintableImageView, defStyleAttr, 0)
        tintList = typedArray.getColorStateList(R.styleable.TintableImageView_tint)
        typedArray.recycle()
        updateTint()
    }

    fun setColorFilter(tint: ColorStateList?) {
        tintList = tint
        updateTint()
    }

    override fun drawableStateChanged() {
        super.drawableStateChanged()
        updateTint()
    }

    private fun updateTint() {
        // With no tint list, nothing is applied. SRC_IN keeps the image's shape and alpha but
        // replaces its colour with the colour for the current state, or with the list's default
        // when no state matches.
        val tint = tintList ?: return
        setColorFilter(tint.getColorForState(drawableState, tint.defaultColor), PorterDuff.Mode.SRC_IN)
    }
}
