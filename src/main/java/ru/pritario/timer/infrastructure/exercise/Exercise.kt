package ru.pritario.timer.infrastructure.exercise

import ru.pritario.core.common.Constants
import ru.pritario.core.common.model.Exercise

private val restNames = listOf(Constants.REST_RU, Constants.REST_EN)

/**
 * A rest is an exercise named "rest" or "отдых", in any letter case.
 */
fun Exercise.isRest(): Boolean = name.trim().lowercase() in restNames
