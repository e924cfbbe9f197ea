/*
 * Gives OpenProView its Moxy view state; with no view methods, there are no commands to replay.
 */
package ru.pritario.timer.presentation.ui.openpro

import com.arellomobile.mvp.viewstate.MvpViewState

open class `OpenProView$$State` : MvpViewState<OpenProView>(), OpenProView
