/*
 * Declares what the backup screen can show. showPro has no strategy annotation, and the state
 * class queues it with AddToEndStrategy. Every other method uses SkipStrategy, so it reaches only
 * views attached at the moment of the call and is never replayed later.
 */
package ru.pritario.timer.presentation.ui.backup

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import ru.pritario.timer.domain.backup.Backup

interface BackupView : MvpView {

    fun showPro(isPro: Boolean)

    @StateStrategyType(SkipStrategy::class)
    fun showBackupDialog()

    @StateStrategyType(SkipStrategy::class)
    fun showBackupContentError()

    @StateStrategyType(SkipStrategy::class)
    fun showCreateBackupError()

    @StateStrategyType(SkipStrategy::class)
    fun showAccountNotProError()

    @StateStrategyType(SkipStrategy::class)
    fun showBackupContent(backup: Backup)

    @StateStrategyType(SkipStrategy::class)
    fun showImportSuccess()

    @StateStrategyType(SkipStrategy::class)
    fun showImportError()

}
