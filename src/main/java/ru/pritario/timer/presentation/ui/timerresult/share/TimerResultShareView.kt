/*
 * Lists the commands a presenter sends to the timer-result share screen; the strategy annotations
 * decide which of them are kept and replayed to a view that attaches later.
 */
package ru.pritario.timer.presentation.ui.timerresult.share

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import java.io.File
import ru.pritario.timer.domain.achive.Achive

interface TimerResultShareView : MvpView {

    fun runShare(file: File)
    fun showImage(file: File)
    /**
     * Both loading calls share one tag, so the newer one replaces the older one in the queue.
     */
    @StateStrategyType(AddToEndSingleStrategy::class, tag = "loading")
    fun startLoading()
    @StateStrategyType(AddToEndSingleStrategy::class, tag = "loading")
    fun finishLoading()
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showError(message: String)
    @StateStrategyType(SkipStrategy::class)
    fun showAchive(achive: Achive?)
}
