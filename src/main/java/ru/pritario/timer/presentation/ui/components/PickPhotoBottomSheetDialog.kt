/*
 * Bottom sheet that shows the photo-source layout and forwards taps on its capture and gallery
 * views to an OnClickListener. Assigning listener attaches both click handlers. The handlers read
 * the listener field at tap time, so a later assignment takes effect.
 */
package ru.pritario.timer.presentation.ui.components

import android.content.Context
import android.view.View
import androidx.annotation.LayoutRes
import com.google.android.material.bottomsheet.BottomSheetDialog
import ru.pritario.droidtools.library.onClick
import ru.pritario.droidtools.library.binding.bindView
import ru.pritario.timer.R

/**
 * Bottom sheet dialog for choosing a photo source
 */
class PickPhotoBottomSheetDialog(context: Context): BottomSheetDialog(context){
    /**
     * Sets the content view before the capture and gallery views are touched, which happens only
     * when listener is assigned.
     */
    init {
        initUi(R.layout.dialog_pick_photo)
    }

    private val capture by bindView<View>(R.id.dialog_pick_photo_capture)
    private val gallery by bindView<View>(R.id.dialog_pick_photo_gallery)
    /**
     * Setting null leaves the handlers attached, but they then do nothing because of the safe
     * calls.
     */
    var listener : OnClickListener? = null
        set(value) {
            field = value
            gallery.onClick {
                listener?.onGalleryPhotoClicked()
            }
            capture.onClick {
                listener?.onCapturePhotoClicked()
            }
        }

    /**
     * Sets root content view
     * @param layoutRes - content layout
     */
    fun initUi(@LayoutRes layoutRes: Int){
        setContentView(layoutInflater.inflate(layoutRes, null))

    }

    /**
     * Listens to click events
     */
    interface OnClickListener {
        fun onGalleryPhotoClicked()

        fun onCapturePhotoClicked()
    }

}
