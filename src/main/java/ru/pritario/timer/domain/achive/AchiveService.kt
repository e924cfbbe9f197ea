/*
 * Contract for recording achievement unlocks, listing them and marking them as seen.
 */
package ru.pritario.timer.domain.achive

interface AchiveService {

    fun openEvent(achiveId: String)

    fun achiveToShow(): List<Achive>

    fun achives(): List<Achive>

    fun showed(achiveId: String)
}
