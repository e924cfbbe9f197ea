/*
 * Builds analytics Event objects for workout screens: finishing a workout, sharing one, creating
 * or opening the workout constructor, and showing the workout list. Each builder starts from an
 * Events entry and adds parameters with Event.Builder.withParam before build. Workout content is
 * turned into text by WorkoutConverter, always with an English WorkoutDictionary. The plain
 * functions return a finished Event, while the producer classes rebuild theirs on every read of
 * the event property.
 */
package ru.pritario.timer.domain.analytics.event

import analytics.event.Event
import ru.pritario.core.common.model.Language
import ru.pritario.core.common.model.TimerDataModel
import ru.pritario.core.common.model.TimerDuration
import ru.pritario.core.common.workout.WorkoutConverter
import ru.pritario.core.common.workout.WorkoutDictionary
import ru.pritario.timer.domain.analytics.AnalyticEventProducer
import ru.pritario.timer.domain.model.Workout
import ru.pritario.timer.domain.workoutresults.TimerResultModel

object WorkoutAnalytics {

    // Seconds, with a trailing "+" when the duration is not counted
    private val durationText: (TimerDuration) -> String = { duration ->
        "${duration.sec}${if (!duration.isCounted) "+" else ""}"
    }

    /**
     * The enum constant names do not always match their strings; for example
     * MAIN_SHOW_WORKOUT_CONSTRUCTOR sends "main_show_workouts". Renaming a constant keeps the
     * string, but editing a string changes what is recorded.
     */
    enum class Events(override val event: String) : EventScope {
        WORKOUT_RESULT_CLICK_SHARE_PHOTO("workout_result_click_share_photo"),
        WORKOUT_CLICK_SHARE("workout_click_share"),
        WORKOUT_CONSTRUCTOR_CREATE("workout_constructor_create"),
        WORKOUT_OPEN_CONSTRUCTOR("workout_constructor_open"),
        MAIN_SHOW_WORKOUT_CONSTRUCTOR("main_show_workouts"),
        WORKOUT_FINISH("workout_finish");
    }

    fun workoutOpenConstructor(from: String): Event {
        return Event.Builder(Events.WORKOUT_OPEN_CONSTRUCTOR).withParam("from", from).build()
    }

    /**
     * Duration goes out twice: as text and as raw seconds. For example, an uncounted 90-second
     * duration gives "90+" and 90.
     */
    fun workoutFinish(timer: TimerDataModel, result: TimerResultModel): Event {
        return Event.Builder(Events.WORKOUT_FINISH)
            .withParam("programId", result.programId)
            .withParam("totalSec", result.totalSec)
            .withParam("durationText", durationText.invoke(timer.duration()))
            .withParam("duration", timer.duration().sec)
            .withParam("workout", WorkoutConverter(WorkoutDictionary(Language.ENG)).convertToTxt(timer))
            .build()
    }

    /**
     * Names are joined with "==", so workouts A and B give "A==B" with count 2. An empty list
     * gives "" and 0.
     */
    fun workoutsEvent(workouts: List<Workout>): Event {
        return Event.Builder(Events.MAIN_SHOW_WORKOUT_CONSTRUCTOR)
            .withParam("workouts", workouts.joinToString(separator = "==") { it.name })
            .withParam("count", workouts.size)
            .build()
    }

    class WorkoutResultClickShareImageEvent : AnalyticEventProducer {
        override val event: Event
            get() = Event.Builder(Events.WORKOUT_RESULT_CLICK_SHARE_PHOTO).build()
    }

    data class WorkoutClickShareEvent(
        val source: String,
        val timer: TimerDataModel,
    ) : AnalyticEventProducer {
        /**
         * A getter, so each read builds a new Event and runs the converter again.
         */
        override val event: Event
            get() = Event.Builder(Events.WORKOUT_CLICK_SHARE)
                .withParam("source", source)
                .withParam("name", timer.name)
                .withParam("workout", WorkoutConverter(WorkoutDictionary(Language.ENG)).convertToTxt(timer))
                .build()
    }

    data class WorkoutConstructorCreateEvent(
        val timer: TimerDataModel,
    ) : AnalyticEventProducer {
        override val event: Event
            get() = Event.Builder(Events.WORKOUT_CONSTRUCTOR_CREATE)
                .withParam("name", timer.name)
                .withParam("workout", WorkoutConverter(WorkoutDictionary(Language.ENG)).convertToTxt(timer))
                .build()
    }
}
