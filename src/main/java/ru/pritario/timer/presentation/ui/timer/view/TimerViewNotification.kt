/*
 * Mirrors a running workout timer into one status-bar notification posted under the fixed id 10,
 * by implementing the TimerView callbacks. One builder is created in init with a tap intent that
 * opens the main activity for this timer. Each callback rewrites the title, subtitle or action
 * buttons on that builder and reposts it under the same id, so updates replace the notification
 * instead of stacking. The buttons send action strings to WorkoutRunnerService. On finish, a
 * separate completion notification with a link to the result replaces it under the same id.
 */
package ru.pritario.timer.presentation.ui.timer.view

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import org.slf4j.Logger
import ru.pritario.core.common.model.IntervalDataModel
import ru.pritario.core.common.model.NumericChildDataModel
import ru.pritario.core.common.model.TimerChild
import ru.pritario.core.common.timer.model.TimerActionState
import ru.pritario.timer.R
import ru.pritario.timer.domain.dep.TimerModel
import ru.pritario.timer.domain.location.RouteTrack
import ru.pritario.timer.domain.notification.NotificationChannelProvider
import ru.pritario.timer.domain.workoutresults.TimerResultIntervalModel
import ru.pritario.timer.domain.workoutresults.TimerResultModel
import ru.pritario.timer.domain.workoutrunner.TimerView
import ru.pritario.timer.infrastructure.logger.LoggerFactory
import ru.pritario.timer.presentation.service.timer.WorkoutRunnerService
import ru.pritario.timer.presentation.ui.main.MainActivity
import ru.pritario.timer.utils.FormatUtil
import ru.pritario.timer.utils.NotificationUtil

class TimerViewNotification(val context: Context, private val timerModel: TimerModel):
    TimerView {
    /**
     * Shared by every callback except onFinish, so text and actions set by one callback stay in
     * place for the next post until they are overwritten.
     */
    private var notificationBuilder: NotificationCompat.Builder
    private var notificationManage: NotificationManager = NotificationUtil.getNotificationManager(context)
    val logger: Logger = LoggerFactory.create("TimerNotification")

    init {
        notificationBuilder = NotificationUtil.getNotificationBuilder(context, TIMER_CHANNEL_ID)
        // The view helper returns null, so the content view is null. Titles and subtitles
        // therefore go into the builder's standard content fields through the nullable extension
        // helpers below.
        notificationBuilder.setContent(getComplexNotificationView())

// добавляем интент, который должен сработать при нажатии
        notificationBuilder.setContentIntent(PendingIntent.getActivity(context, 0,
            MainActivity.intent(context, timerModel),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE))

        NotificationChannelProvider.initChannels(context)
    }

    /**
     * Sets the timer's name as the title and builds from the shared builder, so any actions or
     * subtitle already set are included as well.
     */
    fun getForegroundNotification(): Notification {
        val notificationView = getComplexNotificationView()
        notificationView.setTitle(timerModel.name)

        notificationBuilder.setContent(notificationView)
        return notificationBuilder.build()
    }

    /**
     * Always returns null in this code. Every caller passes the result to setTitle or setSubTitle,
     * which handle the null case.
     */
    private fun getComplexNotificationView(): RemoteViews? {
        return null
    }

    /**
     * Every service intent uses request code 0. The action string is part of intent equality, so
     * "pause", "next", "play" and "finish" each yield a distinct PendingIntent instead of
     * overwriting one another.
     */
    private fun createServicePendingIntnt(action:String):PendingIntent {
        val intent = Intent(context, WorkoutRunnerService::class.java)
        intent.setAction(action);
        return PendingIntent.getService(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
    }

    /**
     * Writes into the custom view when there is one. Otherwise it sets the builder's content
     * title, which the next build() picks up.
     */
    private fun RemoteViews?.setTitle(value: String) {
        if (this != null) {
            this.setTextViewText(R.id.title, value)
        } else {
            notificationBuilder.setContentTitle(value)
        }
    }

    private fun RemoteViews?.setSubTitle(value: String?) {
        if (this != null) {
            this.setTextViewText(R.id.text, value)
        } else {
            notificationBuilder.setContentText(value)
        }
    }

    override fun onNextViewExercise(child: TimerChild?) {
        super.onNextViewExercise(child)
    }

    override fun onJournalUpdate(
        intervals: List<TimerResultIntervalModel>,
        next: List<TimerChild>,
        current: TimerChild
    ) {

    }
    /**
     * Removes whatever is currently posted under id 10, whether a progress notification or the
     * finish notification.
     */
    fun cancel() {
        logger.trace("cancel $id")
        notificationManage.cancel(id)
    }


    override fun onInterval(sec: Int, item: IntervalDataModel) {
        val notificationView = getComplexNotificationView()
        // Shows the remaining time. For example, with a 60-second interval at second 15, the value
        // formatted is 45.
        val timeValue = FormatUtil.timeFormat(item.duration - sec)
        notificationView.setTitle("${timeValue} ${item.exercise.name}")

        notificationBuilder.setContent(notificationView)
        notificationManage.notify(id, notificationBuilder.build())
    }

    override fun onNumeric(items: List<NumericChildDataModel>) {
        val text = StringBuilder()

        items.forEach {
            val strExercise = it.exercise
            val count = it.count
            // Joins the items with ", " and adds no leading separator. For example, [3 Push-up, 5
            // Squat] gives "3 × Push-up, 5 × Squat", and an empty list gives an empty title.
            text.append("${if (text.length == 0) "" else ", "}$count × ${strExercise.name}")
        }

        val notificationView = getComplexNotificationView()
        val value = text.toString()
        notificationView.setTitle(value)

        notificationBuilder.setContent(notificationView)
        notificationManage.notify(id, notificationBuilder.build())
    }

    override fun onSet(name: String, lap: Int, lapCount: Int) {

    }

    override fun onDelaySec(sec: Int) {

    }

    override fun onTotalTime(sec: Int) {
        val notificationView = getComplexNotificationView()
        // Total time goes in the subtitle, so it shows alongside the interval or numeric title
        // instead of replacing it.
        notificationView.setSubTitle(context.getString(R.string.total_time) + " " + FormatUtil.timeFormat(sec))

        notificationBuilder.setContent(notificationView)
        notificationManage.notify(id, notificationBuilder.build())
    }

    override fun onChangeState(actionState: TimerActionState) {
        // Cleared first because addAction appends; without this, every state change would add more
        // buttons.
        notificationBuilder.clearActions()

        // Playing, or waiting done, offers pause and next. Paused offers play and finish. Any
        // other state leaves no buttons.
        when(actionState) {
            TimerActionState.PLAY, TimerActionState.WAIT_DONE -> {
                notificationBuilder
                    .addAction(R.drawable.ic_pause_blue_24dp,       context.getString(R.string.timer_action_pause),  createServicePendingIntnt("pause"))
                    .addAction(R.drawable.ic_arrow_forward_blue_24dp,   context.getString(R.string.timer_action_next),   createServicePendingIntnt("next"))
            }
            TimerActionState.PAUSE -> {
                notificationBuilder
                    .addAction(R.drawable.ic_play_arrow_blue_24dp, context.getString(R.string.timer_action_play), createServicePendingIntnt("play"))
                    .addAction(R.drawable.ic_stop_blue_24dp, context.getString(R.string.timer_action_finish), createServicePendingIntnt("finish"))
            }
            else -> {
            }
        }

        // Posts even when no action was added, so leaving a playing or paused state removes the
        // old buttons from the visible notification.
        notificationManage.notify(id, notificationBuilder.build())
    }

    override fun onSetEmpty() {

    }

    override fun onCoordinatesUpdate(routeTrack: RouteTrack) {

    }

    override fun onUpdateHR(hr: Int) {
    }

    override fun onFinish(result: TimerResultModel) {
        // Clears the shared builder's buttons so a later post through it carries no stale
        // controls.
        notificationBuilder.clearActions()

        val intent = MainActivity.timerResultIntent(context, result.id)
        val resultIntent = PendingIntent.getActivity(
            context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)

        val builder =
            NotificationUtil.getNotificationBuilder(context, TIMER_CHANNEL_ID)
        // Uses a fresh builder rather than the shared one. Tapping, swiping away and the action
        // button all open the result, and auto-cancel removes the notification on tap.
        val notification = builder
            .setContentTitle(context.getString(R.string.training_finish))
            .setAutoCancel(true)
            .setContentIntent(resultIntent)
            .setDeleteIntent(resultIntent)
            .addAction(R.drawable.ic_chevron_right_blue_24dp, context.getString(R.string.timer_action_result), resultIntent)
            .build()

        // Posting under the same id replaces the running-timer notification.
        notificationManage.notify(id, notification)
    }

    companion object {
        const val VIEW_ID = "notification"
        const val TIMER_CHANNEL_ID = "ru.pritario.timer.timer_id"
        const val TIMER_CHANNEL_NAME = "TIMER CHANNEL"
        const val id = 10

    }
}
