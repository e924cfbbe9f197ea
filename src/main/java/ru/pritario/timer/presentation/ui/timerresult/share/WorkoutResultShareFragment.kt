/*
 * A screen for sharing a workout result that only passes its layout and analytics screen name to
 * BaseFragment, adding no behaviour.
 */
package ru.pritario.timer.presentation.ui.timerresult.share

import ru.pritario.timer.R
import ru.pritario.timer.domain.analytics.event.GeneralAnalytics
import ru.pritario.timer.presentation.ui.base.BaseFragment

class WorkoutResultShareFragment : BaseFragment(
    R.layout.workout_result_share_fragment,
    GeneralAnalytics.ScreenNames.WORKOUT_RESULT_SHARE
) {
}
