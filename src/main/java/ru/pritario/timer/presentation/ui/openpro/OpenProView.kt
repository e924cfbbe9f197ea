/*
 * Marks the open-pro screen as a Moxy view that declares no commands.
 */
package ru.pritario.timer.presentation.ui.openpro

import com.arellomobile.mvp.MvpView

interface OpenProView : MvpView
