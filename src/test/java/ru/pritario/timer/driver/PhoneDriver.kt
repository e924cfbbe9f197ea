/*
 * Robolectric records started intents instead of launching them, so this driver keeps its own
 * stack of ActivityControllers and a map of running services. Each action ends in settle, which
 * idles the main looper. Through runStarted, settle turns recorded starts into live instances and
 * pops finished activities. find, texts and screenshot look at the top activity's window plus each
 * showing dialog, and find searches the dialogs first. report numbers the steps and writes one PNG
 * per step under outDir.
 */
package ru.pritario.timer.driver

import android.app.Activity
import android.app.Dialog
import android.app.Service
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import java.io.File
import java.io.FileOutputStream
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * Plays the phone for the app under Robolectric: starts the launcher activity from the manifest,
 * carries out script steps (tap, type, back, menu, wait), runs the activities and services the app
 * starts, and after each step prints the texts on screen and saves a screenshot.
 */
class PhoneDriver(private val outDir: File = File("target/driver")) {

    private val app = RuntimeEnvironment.getApplication()
    private val activities = ArrayDeque<ActivityController<out Activity>>()
    /**
     * Keyed by class name, so a second start of the same service reaches the existing instance
     * through onStartCommand.
     */
    private val services = mutableMapOf<String, Service>()
    /**
     * Remembered so that report prints a toast once, not again on each step while it stays the
     * latest.
     */
    private var lastToast: CharSequence? = null
    private var stepNumber = 0

    /**
     * The last controller is the current screen; reading this before start has run throws
     * NoSuchElementException.
     */
    val activity: Activity get() = activities.last().get()

    /** Starts [activityClass] as a launcher would, or else the manifest's launcher activity. */
    fun start(activityClass: String? = null): PhoneDriver {
        val launch = activityClass?.let {
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClassName(app, it)
        } ?: app.packageManager.getLaunchIntentForPackage(app.packageName)
            ?: error("no launcher activity in the manifest")
        startActivity(launch)
        settle()
        return this
    }

    /** Runs one script line; returns false for a blank or comment line. */
    fun step(line: String): Boolean {
        // Example: "type email a@b c" gives command "type" and arg "email a@b c", and then target
        // "email" with text "a@b c". A command with no space gets an empty arg.
        val words = line.trim()
        if (words.isEmpty() || words.startsWith("#")) return false
        val command = words.substringBefore(' ')
        val arg = words.substringAfter(' ', "").trim()
        when (command) {
            "tap" -> tap(arg)
            "type" -> type(arg.substringBefore(' '), arg.substringAfter(' ', ""))
            "back" -> back()
            "menu" -> menu(arg)
            "wait" -> waitSeconds(arg.toDouble())
            else -> error("unknown step: $line")
        }
        return true
    }

    fun tap(target: String) {
        // Climbs from the found view to the first clickable ancestor, such as a label inside a
        // button. If an AdapterView parent turns up on the way, the tap becomes an item click at
        // that row's position instead. With no clickable ancestor, the found view itself gets
        // performClick.
        val view = find(target) ?: error("nothing to tap: $target")
        var clickable: View? = view
        while (clickable != null && !clickable.isClickable) {
            val list = clickable.parent as? AdapterView<*>
            if (list != null) {
                val position = list.getPositionForView(clickable)
                list.performItemClick(clickable, position, list.getItemIdAtPosition(position))
                settle()
                return
            }
            clickable = clickable.parent as? View
        }
        (clickable ?: view).performClick()
        settle()
    }

    fun type(target: String, text: String) {
        val field = (find(target) as? EditText) ?: error("no text field: $target")
        field.requestFocus()
        field.setText(text)
        settle()
    }

    fun back() {
        // A showing dialog takes the back press before the activity does.
        topDialog()?.let { it.onBackPressed(); settle(); return }
        activity.onBackPressed()
        settle()
    }

    fun menu(target: String) {
        val id = idOf(target)
        val toolbars = roots().flatMap { views(it) }.filterIsInstance<Toolbar>()
        for (toolbar in toolbars) {
            val menu = toolbar.menu
            for (i in 0 until menu.size()) {
                val item = menu.getItem(i)
                // Matches by id, or by title ignoring case, so "menu settings" hits an item titled
                // "Settings".
                if (item.itemId == id || item.title?.toString().equals(target, true)) {
                    menu.performIdentifierAction(item.itemId, 0)
                    settle()
                    return
                }
            }
        }
        // An item that no Toolbar in any window holds is tried by id through onOptionsItemSelected
        // with a RoboMenuItem. A target with no id resource (idOf gives 0) skips this and fails.
        if (id != 0 && activity.onOptionsItemSelected(org.robolectric.fakes.RoboMenuItem(id))) {
            settle()
            return
        }
        error("no menu item: $target")
    }

    /** Lets [seconds] of time pass for the app's clocks and timers. */
    fun waitSeconds(seconds: Double) {
        // Time moves in 100 ms slices, at least one: 2.5 s gives 25 slices, and 0.05 s gives 1.
        // Each slice sleeps the real thread for background work and also advances the looper
        // clock.
        val steps = (seconds * 10).toInt().coerceAtLeast(1)
        repeat(steps) {
            Thread.sleep(100)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            runStarted()
        }
        settle()
    }

    /** The texts now on screen, top window last. */
    fun texts(): List<String> = roots().flatMap { root ->
        views(root).filter { it.isShown }.mapNotNull { view ->
            when {
                // An empty field reports its hint instead, so a blank input still shows what it is
                // for.
                view is EditText -> view.text?.toString()?.takeIf { it.isNotEmpty() } ?: view.hint?.toString()
                view is TextView -> view.text?.toString()
                else -> null
            }?.trim()?.takeIf { it.isNotEmpty() }
        }
    }

    fun find(target: String): View? {
        val id = idOf(target)
        // Dialogs come before the activity, the top dialog first. Within a window, an id match
        // wins over a text match, and a text match over a content description.
        for (root in roots().reversed()) {
            val all = views(root).filter { it.isShown }
            all.firstOrNull { id != 0 && it.id == id }?.let { return it }
            all.firstOrNull { (it as? TextView)?.text?.toString()?.trim().equals(target, true) }?.let { return it }
            all.firstOrNull { it.contentDescription?.toString().equals(target, true) }?.let { return it }
        }
        return null
    }

    fun report(step: String) {
        stepNumber++
        println("== ${"%02d".format(stepNumber)} $step [${activity.javaClass.simpleName}]")
        texts().forEach { println("   $it") }
        ShadowToast.getTextOfLatestToast()?.takeIf { it != lastToast }?.let {
            lastToast = it
            println("   (toast) $it")
        }
        screenshot(File(outDir, "%02d.png".format(stepNumber)))
    }

    fun screenshot(file: File) {
        // With a dialog on top, the bitmap takes the dialog window's size, and the activity is
        // drawn first with the dialog over it. A root with no size yet is skipped, because
        // createBitmap rejects zero sizes.
        val root = topDialog()?.window?.decorView ?: activity.window.decorView
        if (root.width == 0 || root.height == 0) return
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        if (root !== activity.window.decorView) activity.window.decorView.draw(canvas)
        root.draw(canvas)
        file.parentFile?.mkdirs()
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    fun settle() {
        // Five rounds, so work queued in one round, such as posted messages or new activities,
        // runs in the next. The 20 ms sleeps give background threads time to post results.
        repeat(5) {
            shadowOf(Looper.getMainLooper()).idle()
            runStarted()
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun runStarted() {
        val shadowApp = shadowOf(app)
        while (true) {
            val intent = shadowApp.nextStartedActivity ?: break
            startActivity(intent)
        }
        while (true) {
            val intent = shadowApp.nextStartedService ?: break
            startService(intent)
        }
        while (true) {
            val intent = shadowApp.nextStoppedService ?: break
            services.remove(intent.component?.className)?.onDestroy()
        }
        activities.lastOrNull()?.get()?.let { top ->
            val shadow = shadowOf(top)
            while (true) {
                val intent = shadow.nextStartedActivity ?: break
                startActivity(intent)
            }
            // A finishing top activity is destroyed and the one beneath it resumed. The last
            // activity is never popped, so activity stays readable.
            if (top.isFinishing && activities.size > 1) {
                activities.removeLast().pause().stop().destroy()
                activities.last().resume()
            }
        }
    }

    private fun startActivity(intent: Intent) {
        // Only explicit intents for activity classes in the app's own package start anything.
        // Implicit intents, choosers included, and other packages' activities are dropped.
        val name = intent.component?.className ?: return
        val type = Class.forName(name)
        if (!Activity::class.java.isAssignableFrom(type) || intent.component?.packageName != app.packageName) return
        // The previous top is paused and stopped but kept, so back can resume it.
        activities.lastOrNull()?.pause()?.stop()
        @Suppress("UNCHECKED_CAST")
        activities.addLast(Robolectric.buildActivity(type as Class<Activity>, intent).setup())
    }

    private fun startService(intent: Intent) {
        val name = intent.component?.className ?: return
        val service = services.getOrPut(name) {
            @Suppress("UNCHECKED_CAST")
            Robolectric.buildService(Class.forName(name) as Class<Service>, intent).create().get()
        }
        service.onStartCommand(intent, 0, 1)
    }

    private fun topDialog(): Dialog? = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing }

    private fun roots(): List<View> =
        listOf(activity.window.decorView) +
            ShadowDialog.getShownDialogs().filter { it.isShowing }.mapNotNull { it.window?.decorView }

    private fun views(root: View): List<View> {
        val out = mutableListOf(root)
        if (root is ViewGroup) for (i in 0 until root.childCount) out += views(root.getChildAt(i))
        return out
    }

    /**
     * A target that starts with a digit, space or symbol is never looked up as an id: "OK" is
     * looked up, "1 min" is not. getIdentifier gives 0 when no id has the name.
     */
    private fun idOf(name: String): Int =
        if (name.isEmpty() || !name[0].isJavaIdentifierStart()) 0
        else app.resources.getIdentifier(name, "id", app.packageName)
}
