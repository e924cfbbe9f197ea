/*
 * Stateless singleton carrying no data, usable as a marker value.
 */
package ru.pritario.timer.presentation.ui.profile.profilecabinet.holder

object StridesEmpty
