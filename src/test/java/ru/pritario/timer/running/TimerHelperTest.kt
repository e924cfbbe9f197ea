/*
 * Tests how TimerHelper steps a TimerPresenterState through a timer tree. The tree is a 30 s
 * warm-up, a 2-lap set of A10 and B20 with a 5 s rest, and a 40 s cool-down. position() renders
 * each state as a label plus lap so whole walks compare as string lists. Going forward, the rest
 * falls between laps only, and stepping past the end throws. Going back enters the previous set's
 * last lap and holds at the first interval.
 */
package ru.pritario.timer.running

import org.junit.Assert.assertEquals
import org.junit.Test
import ru.pritario.core.common.model.Exercise
import ru.pritario.core.common.model.IntervalDataModel
import ru.pritario.core.common.model.SetDataModel
import ru.pritario.core.common.model.TimerChild
import ru.pritario.core.common.model.TimerDataModel
import ru.pritario.core.common.timer.helper.TimerHelper
import ru.pritario.core.common.timer.model.TimerPresenterState
import ru.pritario.timer.AppTest

class TimerHelperTest : AppTest() {

    private fun interval(name: String, sec: Int) = IntervalDataModel(Exercise(name), sec, "#FF0000")

    /**
     * Two laps with rest 5, which shows up as a "rest5" interval after lap 1 only.
     */
    private val circuit = SetDataModel("Circuit", rest = 5, laps = 2, items = listOf(interval("A", 10), interval("B", 20)))
    private val timer = TimerDataModel("T", listOf(interval("Warm", 30), circuit, interval("Cool", 40)))

    /**
     * Casts to IntervalDataModel, so it fails on a set or a null child; rests pass because they
     * are intervals too.
     */
    private fun TimerChild?.label() = (this as IntervalDataModel).let { "${it.exercise.name}${it.duration}" }

    /** The current interval with the lap of its set, e.g. "A10@2". */
    private fun TimerPresenterState.position(): String {
        // childIndex indexes the top-level items, and only a set gets a lap suffix.
        val set = timer.items[childIndex] as? SetDataModel
        // The lap comes from subChildIndex, e.g. the rest after lap 1 renders as "rest5@1".
        val lap = set?.let { "@" + TimerHelper.getCurrentLapInSet(it, subChildIndex) } ?: ""
        return TimerHelper.findChild(timer, this).label() + lap
    }

    @Test
    fun nextStepsThroughLapsWithRestBetweenThenFails() {
        val state = TimerPresenterState()
        val seen = mutableListOf(state.position())
        val upcoming = mutableListOf(TimerHelper.findNextChild(timer, state).label())
        // Six steps visit all seven positions from Warm to Cool.
        repeat(6) {
            TimerHelper.nextState(timer, state)
            seen += state.position()
            // "-" stands for a null next child, which happens only at Cool, the last position.
            upcoming += TimerHelper.findNextChild(timer, state)?.label() ?: "-"
        }
        assertEquals(listOf("Warm30", "A10@1", "B20@1", "rest5@1", "A10@2", "B20@2", "Cool40"), seen)
        assertEquals(listOf("A10", "B20", "rest5", "A10", "B20", "Cool40", "-"), upcoming)
        // From the start, findNextChildList lists every later interval in the same order that
        // nextState visits them.
        assertEquals(
            listOf("A10", "B20", "rest5", "A10", "B20", "Cool40"),
            TimerHelper.findNextChildList(timer, TimerPresenterState()).map { it.label() }
        )
        // A seventh nextState past Cool throws IllegalStateException.
        assertEquals(runCatching { TimerHelper.nextState(timer, state) }.exceptionOrNull()?.javaClass,
            IllegalStateException::class.java)
    }

    @Test
    fun backStepsIntoLastLapOfPreviousSetAndStopsAtStart() {
        // Starts at Cool, childIndex 2, with secTotal 50 and sec 7.
        val state = TimerPresenterState(childIndex = 2, secTotal = 50, sec = 7)
        val seen = mutableListOf<String>()
        // Six back steps reach Warm, and the seventh leaves the state at Warm.
        repeat(7) {
            TimerHelper.backState(timer, state)
            seen += state.position()
        }
        assertEquals(listOf("B20@2", "A10@2", "rest5@1", "B20@1", "A10@1", "Warm30", "Warm30"), seen)
        // After the walk back, sec is 0 and secChildStart is 50, the secTotal the state started
        // with.
        assertEquals(0 to 50, state.sec to state.secChildStart)
    }
}
