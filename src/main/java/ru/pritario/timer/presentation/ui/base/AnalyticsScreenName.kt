/*
 * Sealed root of the screen identities fragments pass for open-screen analytics.
 */
package ru.pritario.timer.presentation.ui.base

sealed class AnalyticsScreenName
