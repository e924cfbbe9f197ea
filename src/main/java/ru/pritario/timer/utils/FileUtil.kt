/*
 * Creates MediaStore image entries for captured photos and resolves content URIs back to file
 * system paths through the MediaStore DATA column. getNewUriForImage inserts a row titled with a
 * timestamp and returns its URI, which is null if the insert fails. Path resolution either looks
 * up a document ID in external images or queries the URI directly through CursorLoader. It throws
 * IllegalArgumentException when no cursor, row or column value comes back.
 */
package ru.pritario.timer.utils

import android.annotation.SuppressLint
import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.os.Build
import android.provider.DocumentsContract
import android.provider.MediaStore
import androidx.loader.content.CursorLoader
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date

object FileUtil {
    fun getNewUriForImage(context: Context) : Uri? {
        return context.contentResolver.insert(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ContentValues().apply {
                put(MediaStore.Images.Media.TITLE, generateTimeStampImageFileName())
            }
        )
    }

    fun fileFromUri(context: Context, uri: Uri) : File {
        return File(AndroidURIPathExtractor.getRealPathFromURI(context, uri))
    }

    private fun generateTimeStampImageFileName() : String {
        // The formatter has no explicit locale, so the default locale and time zone decide the
        // digits and the time.
        return "JPEG_" + SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
    }

    object AndroidURIPathExtractor {
        /**
         * Only the DATA path column is requested, and both query routes read that single column.
         */
        private val PROJECTION = arrayOf(MediaStore.Images.Media.DATA)
        /** Specifies the selection query used to locate the photo. Fetches based on the photo's ID.  */
        private const val SELECTION = MediaStore.Images.Media._ID + "=?"

        fun getRealPathFromURI(context: Context, uri: Uri): String {
            // Document URIs carry an ID that must be mapped to a MediaStore row. Other URIs are
            // queried as they are.
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && DocumentsContract.isDocumentUri(context, uri)) {
                getRealPathFromURIAPI19(context, uri)
            } else {
                getRealPathFromURIAPI11to18(context, uri)
            }
        }

        @SuppressLint("NewApi")
        private fun getRealPathFromURIAPI19(context: Context, contentUri: Uri): String {
            val documentId = DocumentsContract.getDocumentId(contentUri)
            // A document ID such as "image:42" splits into ["image", "42"], and select[1] is the
            // row ID. The lookup always targets external images, whatever the prefix is.
            val select: Array<String> = documentId
                .split(":".toRegex())
                .dropLastWhile { it.isEmpty() }.toTypedArray()

            val selectionArgs = arrayOf(select[1])
            val cursor = context.contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, PROJECTION, SELECTION, selectionArgs, null)
                ?: throw IllegalArgumentException("Content with id $contentUri not found")
            // use closes the cursor even when an exception is thrown. An empty cursor or a missing
            // column yields null, which becomes IllegalArgumentException.
            return cursor.use {
                it.run {
                    if (moveToFirst()) {
                        val columnIndex = getColumnIndex(PROJECTION[0])
                        if (columnIndex >= 0) getString(columnIndex)
                        else null
                    } else null
                } ?: throw IllegalArgumentException("Could not move cursor. The query for $contentUri returned an empty result")
            }
        }

        private fun getRealPathFromURIAPI11to18(context: Context, contentUri: Uri): String {
            // loadInBackground is called directly, so the query runs on the calling thread.
            val cursor = CursorLoader(context, contentUri, PROJECTION, null, null, null).loadInBackground()
                ?: throw IllegalArgumentException("Content with id $contentUri not found")
            return cursor.use  {
                it.run {
                    // Throws IllegalArgumentException if the DATA column is absent, before the
                    // cursor is moved.
                    val column_index = getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
                    if (moveToFirst()) getString(column_index) else null
                } ?: throw IllegalArgumentException("Could not move cursor. The query for $contentUri returned an empty result")
            }
        }
    }

}
