/*
 * Base bottom sheet dialog that shows an inflated layout and dismisses itself once the sheet is
 * dragged to the hidden state. Subclasses call initUi with a layout resource. initUi sets the
 * content view first and only then configures the sheet behavior on that view's parent, because
 * the parent container only exists after setContentView.
 */
package ru.pritario.timer.presentation.ui.components

import android.content.Context
import android.view.View
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

@Deprecated("use another basebottomsheetDialog")
abstract class BaseBottomSheetDialog(mContext: Context): BottomSheetDialog(mContext){
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<View>

    protected open fun initUi(@LayoutRes layoutRes: Int){
        val view = layoutInflater.inflate(layoutRes, null)
        setContentView(view)
        initBehavior(view)
    }

     private fun initBehavior(bottomSheetView: View) {
        // The parent is the dialog's sheet container, and BottomSheetBehavior.from takes the
        // behavior from that container, not from the inflated layout.
        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheetView.parent as View)
        bottomSheetBehavior.apply {
            isHideable = true
            setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    if (newState == BottomSheetBehavior.STATE_HIDDEN) dismiss()
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                }
            })
        }
        (bottomSheetView.parent as View).setBackgroundColor(ContextCompat.getColor(context, android.R.color.transparent))
    }
}
