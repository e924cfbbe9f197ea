package ru.pritario.timer.presentation.ui.base

import android.content.Context
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * A plain bottom sheet dialog; the caller sets its content view.
 */
open class BaseBottomSheetDialog(context: Context) : BottomSheetDialog(context)
