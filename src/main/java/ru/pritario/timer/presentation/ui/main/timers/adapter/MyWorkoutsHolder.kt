/*
 * Binds the card for the list of workouts: a title with the workout count and a preview of the
 * last workout in the list, showing its name, labels and summed duration. When the list is empty
 * the preview views are hidden and tapping the card does nothing. The add button is wired once in
 * init because it does not depend on data. The title and card clicks are wired again on each bind
 * because the card click captures the current list.
 */
package ru.pritario.timer.presentation.ui.main.timers.adapter

import androidx.core.view.isVisible

import com.github.pritario.someadapter.SomeDiffCallback
import com.github.pritario.someadapter.SomeHolder

import ru.pritario.core.common.model.TimerDuration
import ru.pritario.core.common.model.plus
import ru.pritario.droidtools.library.onClick
import ru.pritario.timer.R
import ru.pritario.timer.databinding.MainFragmentMyWorkoutsHolderBinding
import ru.pritario.timer.domain.model.Workout
import ru.pritario.timer.presentation.ui.components.label.model.toLabelChip
import ru.pritario.timer.presentation.ui.main.vo.MyWorkoutsVO
import ru.pritario.timer.utils.FormatUtil

class MyWorkoutsHolder(
    val binding: MainFragmentMyWorkoutsHolderBinding,
    val createWorkout: () -> Unit,
    val openWorkout: (Workout) -> Unit,
    val openWorkouts: () -> Unit
) : SomeHolder<MyWorkoutsVO>(binding.root) {

    init {
        binding.add.onClick { createWorkout() }
    }

    override fun bind(data: MyWorkoutsVO, position: Int) {

        // For example, three workouts give the my_timers string followed by ": 3".
        binding.title.text = itemView.context.getString(R.string.my_timers) + ": ${data.workouts.size}"
        binding.title.onClick { openWorkouts() }
        binding.workout.onClick { data.workouts.lastOrNull()?.let { openWorkout(it) } }

        binding.workoutName.isVisible = data.workouts.isNotEmpty()
        binding.labels.isVisible = data.workouts.isNotEmpty()
        binding.duration.isVisible = data.workouts.isNotEmpty()

        data.workouts.lastOrNull()?.also {
            binding.workoutName.text = it.name
            binding.labels.setLabels(it.labels.map { it.toLabelChip(true) })
            // The total is the sum of every timer's duration, starting from a zero TimerDuration,
            // so a workout with no timers gets the zero value.
            binding.duration.text = FormatUtil.durationFormat(
                it.timers.fold(TimerDuration(0, true)) { total, timer -> total.plus(timer.duration()) }
            )
        }
    }

    private object WorkoutItemPayload

    private object WorkoutItemAnimationPayload

    override fun bind(data: MyWorkoutsVO, position: Int, payloads: List<Any>) {
        super.bind(data, position, payloads)
    }

    companion object {
        val diffCallback = object : SomeDiffCallback<MyWorkoutsVO>() {
            // Returns a payload only when the list goes from empty to non-empty, that is, when the
            // first workout appears; any other change yields null.
            override fun getChangePayload(oldItem: MyWorkoutsVO, newItem: MyWorkoutsVO): Any? {
                return when {
                    oldItem.workouts.isEmpty() && newItem.workouts.isNotEmpty() -> WorkoutItemAnimationPayload
                    else -> null
                }
            }
        }
    }

}
