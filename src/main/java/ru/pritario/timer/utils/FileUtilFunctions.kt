/*
 * Resolves the file behind an Intent's data URI, throwing NullPointerException when the intent has
 * no data.
 */
@file:JvmName("FileUtilKt")

package ru.pritario.timer.utils

import android.content.Context
import android.content.Intent
import java.io.File

fun Intent.getFile(context: Context) = File(FileUtil.AndroidURIPathExtractor.getRealPathFromURI(context, data!!))
