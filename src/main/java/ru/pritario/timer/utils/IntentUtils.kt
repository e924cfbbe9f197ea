/*
 * Adds IntentUtils extensions that launch email, camera and gallery activities. Camera and gallery
 * start for a result from the given fragment, so results arrive in that fragment with the same
 * requestCode. If no app can handle the intent, a short toast is shown. If the fragment has no
 * context, nothing happens.
 */
package ru.pritario.timer.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.widget.Toast
import androidx.fragment.app.Fragment
import ru.pritario.droidtools.library.IntentUtils
import ru.pritario.timer.R

/**
 * Calls the library's static sendEmail with a fixed recipient and a subject made from the app name
 * plus version text.
 */
fun IntentUtils.sendEmail(context: Context) =
    IntentUtils.sendEmail(
        context,
        arrayOf("info@support.example"),
        context.getString(R.string.app_name)+ " v2.6.15",
        null
    )

fun IntentUtils.openCamera(fragment: Fragment, requestCode: Int, uri: Uri? = null) {
    val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
    fragment.context?.let { context: Context ->
        if (intent.resolveActivity(context.packageManager) != null) {
            // With a uri such as one from getNewUriForImage, the camera writes the full image
            // there.
            uri?.let { uri: Uri ->
                intent.putExtra(MediaStore.EXTRA_OUTPUT, uri)
            }
            fragment.startActivityForResult(intent, requestCode)
        } else
            Toast.makeText(context, "can't open camera", Toast.LENGTH_SHORT).show()
    }
}

fun IntentUtils.openGallery(fragment: Fragment, requestCode: Int) {
    val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
    fragment.context?.let { context: Context ->
        if (intent.resolveActivity(context.packageManager) != null)
            fragment.startActivityForResult(intent, requestCode)
        else
            Toast.makeText(context, "can't open gallery", Toast.LENGTH_SHORT).show()
    }
}
