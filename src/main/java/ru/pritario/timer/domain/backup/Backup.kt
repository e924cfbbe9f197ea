/*
 * Holds workouts and labels as one backup; DEFAULT has both lists empty.
 */
package ru.pritario.timer.domain.backup

import ru.pritario.timer.domain.label.Label
import ru.pritario.timer.domain.model.Workout

data class Backup(val workouts: List<Workout>, val labels: List<Label>) {
    companion object {
        val DEFAULT = Backup(emptyList(), emptyList())
    }
}
