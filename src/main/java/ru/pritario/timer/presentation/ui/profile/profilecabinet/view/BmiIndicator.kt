/*
 * Holds one BMI band: its label, colour, relative width and boundary weight text.
 */
package ru.pritario.timer.presentation.ui.profile.profilecabinet.view

import androidx.annotation.ColorInt

internal class BmiIndicator(val name: String, @ColorInt val color: Int, val weight: Int = 0,  val weightName: String = "")
