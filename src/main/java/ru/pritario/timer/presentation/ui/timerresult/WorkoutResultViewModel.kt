/*
 * Drives the screen that shows and edits one stored workout result. On creation it loads the
 * result by id in a coroutine and publishes it, with its heart rate data, through state. The edit
 * methods replace only the result inside that state. onSaveClick writes the edited result back
 * and, for a new result, also sends it through the integration service.
 */
package ru.pritario.timer.presentation.ui.timerresult

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import ru.pritario.timer.domain.integration.IntegrationService
import ru.pritario.timer.domain.viewmodel.vmScope
import ru.pritario.timer.domain.workoutresults.TimerResultModel
import ru.pritario.timer.domain.workoutresults.WorkoutResultsService
import ru.pritario.timer.infrastructure.coroutines.dispatchers.Dispatcher
import ru.pritario.timer.presentation.base.Screens
import ru.pritario.timer.utils.FormatUtil
import ru.pritario.timer.utils.Utils
import ru.terrakok.cicerone.Router
import kotlin.random.Random

class WorkoutResultViewModel(private val args: List<Any?>,
                                  var router: Router,
                                  var dispatcher: Dispatcher,
                                  var workoutResultsService: WorkoutResultsService,
                                  private var integrationService: IntegrationService
                                  ) : ViewModel() {

    /**
     * args is positional: index 0 must be the result id as a String and index 1 the new-result
     * flag as a Boolean. Otherwise these casts throw while the view model is being constructed.
     */
    private val resultId = args[0] as String
    private val isNewResult = args[1] as Boolean

    val state = MutableStateFlow(TimerResultState.empty)

    init {
        vmScope.launch {
            // An unknown id leaves the empty placeholder in place.
            val item = workoutResultsService.getWorkoutResult(resultId) ?: return@launch
            // Zero readings are left out of the average, so [0, 100, 120] gives 110. If no
            // readings remain, the average of an empty list is NaN, and NaN.toInt() is 0.
            val hrAvg = item.hrValues.filter { it != 0 }.average().toInt()

            // No usable heart rate readings: drop the series
            if (hrAvg == 0) {
                item.hrValues = emptyList()
            }

            state.value = TimerResultState(
                result = item,
                hrValues = Utils.normalize(item.hrValues),
                hrAvg = hrAvg
            )
        }
    }

    data class TimerResultState(
        val result: TimerResultModel,
        val hrValues: List<Int>,
        val hrAvg: Int
    ) {
        companion object {
            private val Empty = TimerResultState(
                result = TimerResultModel(),
                hrValues = emptyList(),
                hrAvg = 0
            )

            val empty get() = Empty
        }
    }

    /**
     * Applies an edit to the result only and keeps hrValues and hrAvg as they are. Every setter
     * below goes through it, so edits stay in state until onSaveClick stores them.
     */
    private val stateChangeTimerResult = { action: (TimerResultModel) -> TimerResultModel ->
        state.value = state.value.copy(result = action(state.value.result))
    }

    private fun generateHrValues(num: Int = 20): List<Int> {
        return Array(num) { Random.nextInt(70) + 90 }.toList()
    }


    fun onPhotoClick() {
        val st = state.value
        router.navigateTo(Screens.TimerResultShare(
            photoPath = st.result.photoPath,
            totalTime = FormatUtil.timeFormat(st.result.totalSec),
            calories = st.result.calories.toString()
        ))
    }

    fun onPhotoUpdate(path: String) {
        stateChangeTimerResult {
            it.copy(photoPath = path)
        }
    }

    fun removePhoto() {
        stateChangeTimerResult {
            it.copy(photoPath = "")
        }
    }

    fun setName(name: String) {
        stateChangeTimerResult {
            it.copy(name = name)
        }
    }

    fun setComment(comment: String) {
        stateChangeTimerResult {
            it.copy(comment = comment)
        }
    }

    fun onBack() {
        router.exit()
    }

    /**
     * Saves whatever the edits have produced in state. The integration send runs in a coroutine
     * and only for new results, and the screen exits without waiting for it.
     */
    fun onSaveClick() {
        val item = state.value.result
        workoutResultsService.saveWorkoutResult(item)

        vmScope.launch {
            if (isNewResult) {
                integrationService.sendWorkout(item)
            }
        }

        router.exit()
    }



    fun deleteWorkout() {
        workoutResultsService.deleteById(state.value.result.id)
        router.exit()
    }

}
