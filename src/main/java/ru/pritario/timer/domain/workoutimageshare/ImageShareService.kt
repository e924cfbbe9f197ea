package ru.pritario.timer.domain.workoutimageshare

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.ExifInterface
import android.net.Uri
import android.os.Build
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import ru.pritario.timer.infrastructure.logger.LoggerFactory
import ru.pritario.timer.utils.Intentt

class ImageShareService(private val context: Context) {

    private val logger = LoggerFactory.create(this)

    /**
     * Loads the photo at data.path (a file path or a content/file uri), turns it upright by its
     * EXIF orientation and draws the workout time and calories on it.
     */
    fun createResultBitmap(data: ImageShareWorkoutData): Bitmap {
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        open(data.path).use { BitmapFactory.decodeStream(it, null, bounds) }

        var sampleSize = 1
        while (maxOf(bounds.outWidth, bounds.outHeight) / sampleSize > MAX_SIDE) sampleSize *= 2
        val options = BitmapFactory.Options().apply { inSampleSize = sampleSize }
        val bitmap = open(data.path).use { BitmapFactory.decodeStream(it, null, options) }
            ?: error("can't decode image ${data.path}")

        val rotate = rotation(data.path)
        logger.trace("createResultBitmap ${bitmap.width}x${bitmap.height} rotate=$rotate")
        return BitmapTransform().transform(context, bitmap, rotate, data)
    }

    /**
     * Writes the bitmap as JPEG to cacheDir/images, replacing the previous share image.
     */
    fun saveImageToCache(bitmap: Bitmap): File {
        val directory = File(context.cacheDir, IMAGES_DIR)
        if (!directory.exists()) directory.mkdirs()
        val file = File(directory, IMAGE_NAME)
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        return file
    }

    private fun open(path: String): InputStream {
        val uri = Uri.parse(path)
        return if (uri.scheme == "content" || uri.scheme == "file") {
            context.contentResolver.openInputStream(uri) ?: error("can't open $path")
        } else {
            File(path).inputStream()
        }
    }

    /**
     * Degrees to turn the photo upright; 0 when it has no readable EXIF orientation.
     */
    private fun rotation(path: String): Int {
        val orientation = try {
            val exif = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                open(path).use { ExifInterface(it) }
            } else {
                ExifInterface(path)
            }
            exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)
        } catch (e: IOException) {
            ExifInterface.ORIENTATION_NORMAL
        }
        return when (orientation) {
            ExifInterface.ORIENTATION_ROTATE_90 -> 90
            ExifInterface.ORIENTATION_ROTATE_180 -> 180
            ExifInterface.ORIENTATION_ROTATE_270 -> 270
            else -> 0
        }
    }

    companion object {
        private const val MAX_SIDE = 4000
        private const val IMAGES_DIR = "images"
        private const val IMAGE_NAME = "workout_result.jpg"

        /**
         * Offers the image to other apps with ACTION_SEND through the app's FileProvider.
         */
        fun shareImage(context: Context, file: File) = Intentt.shareFile(context, file)
    }
}
