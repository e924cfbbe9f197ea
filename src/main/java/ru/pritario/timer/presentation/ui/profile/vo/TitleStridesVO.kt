/*
 * Declares a class with no fields, constructor arguments or members.
 */
package ru.pritario.timer.presentation.ui.profile.vo

class TitleStridesVO
