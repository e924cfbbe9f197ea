/*
 * Writes, shares and reads backups of workouts and labels. saveBackupFile turns a Backup into JSON
 * with plain Gson and passes it to FileWriter under FILENAME. shareBackup offers a file with that
 * name from the cache directory through FileProvider and a chooser, so that file must already
 * exist there. openBackup reads JSON from a content URI back into a Backup, registering a custom
 * TimerChild deserializer so those children can be rebuilt.
 */
package ru.pritario.timer.domain.backup

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.content.FileProvider
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import java.io.File
import java.io.InputStreamReader
import ru.pritario.core.common.converter.TimerChildDeserialization
import ru.pritario.core.common.model.TimerChild
import ru.pritario.core.resource.JsonDeserializerAdapter
import ru.pritario.timer.domain.label.Label
import ru.pritario.timer.domain.model.Workout
import ru.pritario.timer.infrastructure.android.file.FileWriter

class BackupService(private val context: Context) {

    fun saveBackupFile(workoutList: List<Workout>, labelList: List<Label>) {
        val backup = Backup(workoutList, labelList)
        FileWriter(FILENAME, context)
            .write(Gson().toJson(backup))
        backUpLogger.trace("saveToCache ${workoutList.joinToString { it.name }}")
    }

    companion object {
        const val FILENAME = "backup.fitt"

        fun shareBackup(context: Context) {
            // An empty child name resolves to the cache directory itself, which is created if
            // missing.
            val cacheDir = File(context.cacheDir, "")
            if (!cacheDir.exists()) cacheDir.mkdirs()

            val path = cacheDir.path + File.separator + FILENAME
            // The authority must match a FileProvider declared for the app, and the file must lie
            // under a path that provider exposes, or this call throws.
            val contentUri = FileProvider.getUriForFile(
                context,
                "ru.pritario.timer.fileprovider",
                File(path)
            )

            if (contentUri != null) {
                val shareIntent = Intent()
                shareIntent.action = Intent.ACTION_SEND
                // Without this flag, the receiving app could not read the content URI.
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                shareIntent.setDataAndType(contentUri, context.contentResolver.getType(contentUri))
                shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri)
                context.startActivity(
                    Intent.createChooser(
                        shareIntent,
                        "Choose an app",
                    )
                )
            } else {
                backUpLogger.error("content intent is empty")
            }
        }
    }

    /**
     * A null stream yields Backup.DEFAULT, while malformed JSON makes Gson throw. The stream is
     * closed by use either way.
     */
    fun openBackup(uriString: String): Backup {
        return context.contentResolver.openInputStream(Uri.parse(uriString))?.use { input ->
            val deserializerAdapter = JsonDeserializerAdapter(TimerChild::class.java, TimerChildDeserialization())
            GsonBuilder().registerTypeAdapter(
                deserializerAdapter.type,
                deserializerAdapter.typeAdapter
            )
                .create()
                .fromJson(InputStreamReader(input, Charsets.UTF_8), Backup::class.java)
        } ?: Backup.DEFAULT
    }
}
