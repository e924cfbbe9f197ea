/*
 * Runs the workout timer as an Android service. Static helpers send Intents to it, and
 * onStartCommand maps each intent action to a TimerLogic call. Intents are ignored while
 * timerLogic.timerModel is null. The wear presenter is bound on creation and again on the
 * wear-connected action. SHOW_NOTIFICATION binds a notification view built from the passed
 * TimerModel and moves the service to the foreground, while HIDE_NOTIFICATION leaves the
 * foreground and unbinds that view. Binding to the service is refused because onBind returns null.
 */
package ru.pritario.timer.presentation.service.timer

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Binder
import androidx.core.content.ContextCompat
import javax.inject.Inject
import org.slf4j.Logger
import ru.pritario.core.common.timer.model.TimerActionState
import ru.pritario.timer.base.TimerApplication
import ru.pritario.timer.domain.dep.TimerModel
import ru.pritario.timer.domain.location.RouteTrackingService
import ru.pritario.timer.domain.workoutrunner.TimerLogic
import ru.pritario.timer.domain.workoutrunner.WorkoutRunnerLifecycleDelegate
import ru.pritario.timer.infrastructure.logger.LoggerFactory
import ru.pritario.timer.presentation.service.wear.WearPresenter
import ru.pritario.timer.presentation.ui.timer.view.TimerViewNotification

class WorkoutRunnerService : Service() {

    val logger: Logger = LoggerFactory.create("WorkoutRunnerService")

    @Inject
    lateinit var timerLogic: TimerLogic

    @Inject
    lateinit var routeTrackingService: RouteTrackingService

    @Inject
    lateinit var workoutLifecycleDelegate: WorkoutRunnerLifecycleDelegate

    override fun onBind(intent: Intent?): Binder? = null

    private var notificationView: TimerViewNotification? = null

    companion object {
        private const val ARG_TIMER = "arg_timer"

        /**
         * Every helper targets this service with an explicit Intent, and stopService sends it
         * without an action.
         */
        private fun startIntent(ctx: Context) = Intent(ctx, WorkoutRunnerService::class.java)

        fun startService(ctx: Context) {
            ctx.startService(startIntent(ctx))
        }

        fun stopService(ctx: Context) {
            frLogger.trace("WorkoutRunnerService stopService")
            ctx.stopService(startIntent(ctx))
        }

        /**
         * Parcels the model into ARG_TIMER; showNotification reads it back and builds the
         * notification from it.
         */
        fun startBackground(ctx: Context, timer: TimerModel) {
            frLogger.trace("WorkoutRunnerService startBackground")
            val intent = startIntent(ctx)
            intent.action = SHOW_NOTIFICATION
            intent.putExtra(ARG_TIMER, timer)
            ctx.startService(intent)
        }

        fun stopBackground(ctx: Context) {
            frLogger.trace("WorkoutRunnerService stopBackground")
            val intent = startIntent(ctx)
            intent.action = HIDE_NOTIFICATION
            ctx.startService(intent)
        }

        const val ACTION_STOP = "stop"
        const val ACTION_BACK = "back"
        const val ACTION_PAUSE = "pause"
        const val ACTION_NEXT = "next"
        const val ACTION_PLAY = "play"
        const val ACTION_FINISH = "finish"
        const val ACTION_DELETE = "delete"
        const val ACTION_DELAY = "delay"
        const val ACTION_WEAR_CONNECTED = "wear_connectedw"

        const val HIDE_NOTIFICATION = "hide_notification"
        const val SHOW_NOTIFICATION = "show_notification"
    }

    /**
     * Dependencies are injected in init, before onCreate runs, so timerLogic is ready when
     * onCreate binds the wear presenter.
     */
    init {
        TimerApplication.component.inject(this)
    }

    override fun onCreate() {
        super.onCreate()
        frLogger.trace("onCreate ${if (application == null) "null" else "OK"}")
        timerLogic.bindView("wear", WearPresenter(this))
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A null intent or a null timerModel skips the whole dispatch, including
        // SHOW_NOTIFICATION, so nothing is shown before a model exists; the call is still logged
        // below.
        if (intent != null && timerLogic.timerModel != null) {
            when (intent.action) {
                ACTION_PAUSE -> {
                    // Works as a toggle: PLAY or WAIT_DONE pauses, and any other state plays.
                    if (timerLogic.getActionState() == TimerActionState.PLAY ||
                        timerLogic.getActionState() == TimerActionState.WAIT_DONE) {
                        timerLogic.onPause()
                    } else {
                        timerLogic.onPlay()
                    }
                }

                ACTION_FINISH -> timerLogic.onFinish()
                ACTION_PLAY -> timerLogic.onPlay()
                ACTION_DELAY -> timerLogic.onPlayDelay()
                ACTION_BACK -> timerLogic.onBack()
                ACTION_NEXT -> timerLogic.onNext()
                // Finishes only when the state isn't already STOP, so a repeated stop does
                // nothing.
                ACTION_STOP -> if (timerLogic.getActionState() != TimerActionState.STOP) {
                    timerLogic.onFinish()
                }
                // Delete maps to onStop, while finish and stop map to onFinish.
                ACTION_DELETE -> timerLogic.onStop()

                ACTION_WEAR_CONNECTED -> bindWear()

                SHOW_NOTIFICATION -> showNotification(intent)
                HIDE_NOTIFICATION -> hideNotification()
            }
        }
        logger.trace("onStartCommand action=${intent?.action} intent isNull=${intent == null} flags=$flags startId=$startId")
        return super.onStartCommand(intent, flags, startId)
    }

    private fun bindWear() {
        timerLogic.bindView("wear", WearPresenter(this))
    }

    /**
     * With no intent or no ARG_TIMER extra, notificationView becomes null and the service does not
     * enter the foreground.
     */
    private fun showNotification(intent: Intent?) {
        logger.trace("WorkoutRunnerService showNotification")
        val t     = intent?.getParcelableExtra<TimerModel>(ARG_TIMER)
        notificationView = if (intent == null || t == null) {
            null
        } else {
            val v = TimerViewNotification(this, t)
            timerLogic.bindView("notification", v)
            // The service is started as a foreground service and then promoted with the
            // notification under TimerViewNotification.id, after the view has been bound to
            // timerLogic.
            ContextCompat.startForegroundService(this, startIntent(this))
            frLogger.trace("FFFFFForeground 1===============================================>")
            startForeground(TimerViewNotification.id, v.getForegroundNotification())
            frLogger.trace("FFFFFForeground 2===============================================>")
            v
        }
    }

    override fun onTaskRemoved(rootIntent: Intent?) {
        super.onTaskRemoved(rootIntent)
        frLogger.trace("onTaskRemoved: $rootIntent")
    }

    private fun hideNotification() {
        frLogger.trace("WorkoutRunnerService hideNotification")
        // Passing true also removes the foreground notification before the view is unbound and
        // cancelled.
        stopForeground(true)
        timerLogic.unbindView("notification")
        notificationView?.cancel()
    }

    override fun onDestroy() {
        frLogger.trace("WorkoutRunnerService  onDestroy")
        super.onDestroy()
        // Unbinds every view, including the wear presenter bound in onCreate, which
        // hideNotification never removes.
        timerLogic.unbindAllView()
        frLogger.trace("WorkoutRunnerService  onDestroy2")
    }
}
