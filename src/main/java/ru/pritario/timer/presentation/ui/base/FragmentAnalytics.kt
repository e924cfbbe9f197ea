/*
 * Gives implementing fragments an analytics instance from AnalyticsProvider on each access.
 */
package ru.pritario.timer.presentation.ui.base

import analytics.Analytics

import ru.pritario.timer.domain.analytics.AnalyticsProvider

interface FragmentAnalytics {

    val analytics: Analytics
        get() = AnalyticsProvider.provide()

}
