/*
 * Screen identity that makes BaseFragment skip its open-screen event.
 */
package ru.pritario.timer.presentation.ui.base

object DoNotTrack : AnalyticsScreenName()
