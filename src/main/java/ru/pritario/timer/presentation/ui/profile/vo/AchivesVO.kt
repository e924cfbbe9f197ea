/*
 * Holds a list of Achive items as one value object.
 */
package ru.pritario.timer.presentation.ui.profile.vo

import ru.pritario.timer.domain.achive.Achive

class AchivesVO(val achives: List<Achive>)
