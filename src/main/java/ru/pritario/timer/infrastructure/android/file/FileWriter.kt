/*
 * Writes a string to a named file in the app's cache directory, replacing any earlier contents of
 * that file.
 */
package ru.pritario.timer.infrastructure.android.file

import android.content.Context
import java.io.BufferedWriter

class FileWriter(
    private val filename: String,
    private val context: Context
) : Writer {

    override fun write(string: String) {
        BufferedWriter(java.io.FileWriter("${context.cacheDir.absolutePath}/$filename")).use {
            it.write(string)
            it.close()
        }
    }
}
