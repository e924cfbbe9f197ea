/*
 * Analytics screen name, with a function that derives parameters from a fragment and returns an
 * empty list by default.
 */
package ru.pritario.timer.presentation.ui.base

import androidx.fragment.app.Fragment

data class ScreenName(
    val name: String,
    val params: (Fragment) -> List<Pair<String,Any?>> = { emptyList() })
    : AnalyticsScreenName()
