/*
 * Marker interface with no members, implemented by the constructor actions.
 */
package ru.pritario.timer.domain.workoutconstructor

interface Action
