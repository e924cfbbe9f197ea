/*
 * Declares the two calls the history screen accepts: showing grouped history and toggling the
 * loader.
 */
package ru.pritario.timer.presentation.ui.workouthistory

import com.arellomobile.mvp.MvpView
import ru.pritario.timer.presentation.ui.workouthistory.vo.JournalHeaderVO

interface WorkoutHistoryView: MvpView {

    fun showHistory(data: List<JournalHeaderVO>)

    fun showLoader(show: Boolean)

}
