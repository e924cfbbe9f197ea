package ru.pritario.timer.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.core.content.FileProvider
import java.io.File

object Intentt {
    private const val FILE_PROVIDER_AUTHORITY = "ru.pritario.timer.fileprovider"

    /**
     * Offers the file to other apps with ACTION_SEND through the app's FileProvider. The file must
     * lie under one of the provider's configured roots, or getUriForFile throws.
     */
    fun shareFile(context: Context, file: File) {
        val contentUri = FileProvider.getUriForFile(context, FILE_PROVIDER_AUTHORITY, file)
        val shareIntent = Intent(Intent.ACTION_SEND).apply {
            type = context.contentResolver.getType(contentUri) ?: "*/*"
            putExtra(Intent.EXTRA_STREAM, contentUri)
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        val chooser = Intent.createChooser(shareIntent, file.name)
        if (context !is Activity) {
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(chooser)
    }
}
