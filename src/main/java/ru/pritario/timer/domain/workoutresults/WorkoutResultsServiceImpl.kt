/*
 * Serves workout results from the repository as a feed, a total time, a monthly summary, today's
 * statistics, and lookup by id. Writes go through saveWorkoutResult, which stores the item and
 * then posts UpdateWorkoutsResults on the EventBus. deleteById posts the same event after
 * removing. saveNewResult first sets calories from the profile's age, gender and weight and from
 * the average heart rate, using defaults for missing data, and then saves.
 */
package ru.pritario.timer.domain.workoutresults

import java.util.Calendar

import org.slf4j.Logger

import ru.pritario.timer.domain.profile.FullProfileUseCase
import ru.pritario.timer.domain.strides.StridesService
import ru.pritario.timer.domain.strides.model.MeasureStrides
import ru.pritario.timer.domain.strides.model.Weight
import ru.pritario.timer.infrastructure.eventbus.EventBus
import ru.pritario.timer.infrastructure.logger.LoggerFactory
import ru.pritario.timer.utils.Utils
import ru.pritario.timer.utils.findDatesOfDay

class WorkoutResultsServiceImpl(
    val repository: WorkoutResultRepository,
    val stridesService: StridesService,
    private val fullProfileUseCase: FullProfileUseCase,
) : WorkoutResultsService {

    private val logger: Logger = LoggerFactory.create(this)

    override fun getWorkoutFeed(): List<TimerResultModel> {
        return repository.all
    }

    override fun getTotalTime(): Int {
        return repository.all.sumOf { it.totalSec }
    }

    override fun getSummaryByMonth(calendar: Calendar): WorkoutSummary {
        // Keeps results in the same year and month as the argument, using the default Calendar
        // time zone. The sort and reverse do not change the count or the sum.
        val filtered =
            repository.all.sortedBy { it.millis }.reversed().filter { res ->
                val calDate = Calendar.getInstance()
                calDate.timeInMillis = res.millis
                calDate.get(Calendar.YEAR) == calendar.get(Calendar.YEAR) &&
                    calDate.get(Calendar.MONTH) == calendar.get(Calendar.MONTH)
            }
        val countWorkout = filtered.size
        val time = filtered.sumOf { it.totalSec }
        return WorkoutSummary(countWorkout, time)
    }

    override fun saveWorkoutResult(item: TimerResultModel) {
        repository.saveWorkoutResult(item)
        // The event is sent after the write, so listeners that reload will see the new item.
        EventBus.send(WorkoutResultsService.UpdateWorkoutsResults)
    }

    override fun getWorkoutResult(id: String): TimerResultModel? {
        logger.trace("getWorkoutReuslt by id")
        // Null when no record has this id, as the interface says.
        return repository.findById(id)
    }

    override fun deleteById(id: String) {
        repository.deleteById(id)
        EventBus.send(WorkoutResultsService.UpdateWorkoutsResults)
    }

    override fun getStatisticsByThisDay(): FeedStatisticDto {
        val dates =
            findDatesOfDay(
                System.currentTimeMillis(),
            )
        // The pair's first and second values are passed to getFeedStatistic as its range bounds.
        return repository.getFeedStatistic(dates.first, dates.second)
    }

    override suspend fun saveNewResult(item: TimerResultModel) {
        logger.trace("saveNewResult $item")
        // This mutates the given item and returns the same instance.
        val resultWithCalories = calculateCalories(item)
        logger.trace("resultWithCalories ${resultWithCalories.calories}")
        saveWorkoutResult(resultWithCalories)
    }

    /**
     * Расчет калорий
     * 1. обработка сбоев, когда не записывался или записался не верно показатель ЧСС
     * 2. получение веса и привели к типу килограмм
     * 3. получить возраст
     */
    private suspend fun calculateCalories(item: TimerResultModel): TimerResultModel {
        val fullProfileModel = fullProfileUseCase.getFullProfile()
        logger.trace("calculateCaloriesForProfile: $fullProfileModel")
        // не учитывать сбойные нулевые значения ЧСС
        var pulse = item.hrValues.filter { it != 0 }.average().toInt()
        if (pulse == 0) {
            // This clears the caller's item too, so the stored result keeps no invalid readings.
            item.hrValues = listOf() // получился сбой при расчёте, сброс показаний ЧСС
        }
        if (pulse == 0) {
            // The fallback pulse only feeds the calorie formula and is not written to hrValues.
            pulse = 140
        }

        val age =
            if (fullProfileModel.profileInfo.birthday != 0L) {
                Utils.getAge(fullProfileModel.profileInfo.birthday)
            } else {
                // A birthday of 0 means none is set, so a default age is used.
                35
            }

        // An Empty measure counts as no weight, so the default of 70 kg applies.
        val weightMeasure = fullProfileModel.weight.lastMeasure.takeIf { it != MeasureStrides.Empty }
        val weight: Float =
            if (weightMeasure != null) {
                Weight.weightInKg(weightMeasure, fullProfileModel.weight.measuresType)
            } else {
                70.0f
            }

        val calories =
            Utils.calculateCalories(
                gender = fullProfileModel.profileInfo.gender,
                age = age,
                time = item.totalSec / 60.0f,
                weight = weight,
                hr = pulse,
            )
        item.calories = calories

        return item
    }
}
