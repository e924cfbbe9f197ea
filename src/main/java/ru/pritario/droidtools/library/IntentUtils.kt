/*
 * Builds Android intents for email, store pages, social profiles, text sharing and this app's
 * settings screen. Each intent starts through one helper. That helper adds FLAG_ACTIVITY_NEW_TASK
 * when the context is not an activity. It also reports whether a matching app was found, which
 * lets openAppInMarket fall back to the web page.
 */
package ru.pritario.droidtools.library

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings

/**
 * Starts common outside screens. A screen that no app can show is skipped.
 */
object IntentUtils {

    fun sendEmail(context: Context, to: Array<String>, subject: String, body: String?) {
        // SENDTO with a bare mailto URI limits the choice to email apps; recipients go in
        // EXTRA_EMAIL as an array.
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")).apply {
            putExtra(Intent.EXTRA_EMAIL, to)
            putExtra(Intent.EXTRA_SUBJECT, subject)
            // A null body leaves the message text to the mail app.
            body?.let { putExtra(Intent.EXTRA_TEXT, it) }
        }
        start(context, intent)
    }

    /**
     * Falls back to the store's web page when no store app is installed.
     */
    fun openAppInMarket(context: Context, packageName: String) {
        if (!start(context, Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))) {
            openUrl(context, "https://play.google.com/store/apps/details?id=$packageName")
        }
    }

    fun openIGProfileUrl(context: Context, user: String) {
        openUrl(context, "https://www.instagram.com/$user")
    }

    fun openTwitterProfileUrl(context: Context, user: String) {
        openUrl(context, "https://twitter.com/$user")
    }

    fun shareText(context: Context, chooserTitle: String, text: String) {
        val intent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, text)
        }
        // The chooser wraps the intent, so the user picks an app each time.
        start(context, Intent.createChooser(intent, chooserTitle))
    }

    fun openAppDetailsActivity(context: Context) {
        // Opens the system settings page of this app, found by its own package name.
        val intent = Intent(
            Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
            Uri.fromParts("package", context.packageName, null)
        )
        start(context, intent)
    }

    private fun openUrl(context: Context, url: String) {
        start(context, Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    private fun start(context: Context, intent: Intent): Boolean {
        // Starting an activity from a non-activity context, such as the application, needs a new
        // task.
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        return try {
            context.startActivity(intent)
            true
        } catch (e: ActivityNotFoundException) {
            false
        }
    }
}
