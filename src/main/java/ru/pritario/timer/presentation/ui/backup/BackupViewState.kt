/*
 * Sits between the presenter and the attached BackupView objects. Each BackupView method builds a
 * ViewCommand, passes it to mViewCommands, forwards the call to every attached view, then reports
 * completion. The strategy of each command decides what is kept for views that attach later. Only
 * showPro uses AddToEndStrategy, so its calls are queued and replayed through apply(). The other
 * commands use SkipStrategy and are dropped when no view is attached.
 */
package ru.pritario.timer.presentation.ui.backup

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy
import ru.pritario.timer.domain.backup.Backup

class `BackupView$$State` : MvpViewState<BackupView>(), BackupView {


    /**
     * Tagged with the method name and AddToEndStrategy. apply replays showPro with the flag
     * captured at creation, for example true from an earlier call when a recreated view attaches.
     */
    inner class ShowProCommand(val isPro : Boolean) : ViewCommand<BackupView>(
        "showPro", AddToEndStrategy::class.java
    ) {
        override fun apply(view: BackupView) {
            view.showPro(isPro)
        }
    }
    override fun showPro(isPro: Boolean) {
        val command = ShowProCommand(isPro)
        // Must run before the early return, so the command is queued even with no view attached; a
        // showPro sent while the screen is hidden still reaches the next view.
        mViewCommands.beforeApply(command)
        // With no views there is nothing to forward, and afterApply is skipped as well.
        if (mViews == null || mViews.isEmpty()) { return}
        for (view in mViews) {
            view.showPro(isPro)
        }
        // Reached only after every attached view has received the call.
        mViewCommands.afterApply(command)
    }


    inner class ShowBackupDialogCommand : ViewCommand<BackupView>(
        "showBackupDialog", SkipStrategy::class.java
    ) {
        override fun apply(view: BackupView) {
            view.showBackupDialog()
        }
    }
    override fun showBackupDialog() {
        val command = ShowBackupDialogCommand()
        // Under SkipStrategy nothing is stored here, so the early return below loses the dialog
        // request entirely.
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) { return}
        for (view in mViews) {
            view.showBackupDialog()
        }
        mViewCommands.afterApply(command)

    }


    inner class ShowBackupContentErrorCommand : ViewCommand<BackupView>(
        "showBackupContentError", SkipStrategy::class.java
    ) {
        override fun apply(view: BackupView) {
            view.showBackupContentError()
        }
    }
    override fun showBackupContentError() {
        val command = ShowBackupContentErrorCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) { return}
        for (view in mViews) {
            view.showBackupContentError()
        }
        mViewCommands.afterApply(command)

    }


    inner class ShowCreateBackupErrorCommand : ViewCommand<BackupView>(
        "showCreateBackupError", SkipStrategy::class.java
    ) {
        override fun apply(view: BackupView) {
            view.showCreateBackupError()
        }
    }
    override fun showCreateBackupError() {
        val command = ShowCreateBackupErrorCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) { return}
        for (view in mViews) {
            view.showCreateBackupError()
        }
        mViewCommands.afterApply(command)

    }


    inner class ShowAccountNotProErrorCommand : ViewCommand<BackupView>(
        "showAccountNotProError", SkipStrategy::class.java
    ) {
        override fun apply(view: BackupView) {
            view.showAccountNotProError()
        }
    }
    override fun showAccountNotProError() {
        val command = ShowAccountNotProErrorCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) { return}
        for (view in mViews) {
            view.showAccountNotProError()
        }
        mViewCommands.afterApply(command)

    }


    /**
     * Holds the Backup passed to showBackupContent; apply hands that same object to the view.
     */
    inner class ShowBackupContentCommand(val backup: Backup) : ViewCommand<BackupView>(
        "showBackupContent", SkipStrategy::class.java
    ) {
        override fun apply(view: BackupView) {
            view.showBackupContent(backup)
        }
    }
    override fun showBackupContent(backup: Backup) {
        val command = ShowBackupContentCommand(backup)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) { return}
        for (view in mViews) {
            // Every attached view receives the same Backup instance.
            view.showBackupContent(backup)
        }
        mViewCommands.afterApply(command)

    }

    inner class ShowImportSuccessCommand : ViewCommand<BackupView>(
        "showImportSuccess", SkipStrategy::class.java
    ) {
        override fun apply(view: BackupView) {
            view.showImportSuccess()
        }
    }
    override fun showImportSuccess() {
        // Like the other Skip commands, an import success reported while no view is attached is
        // not shown later.
        val command = ShowImportSuccessCommand ()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) { return}
        for (view in mViews) {
            view.showImportSuccess()
        }

        mViewCommands.afterApply(command)

    }

    inner class ShowImportErrorCommand : ViewCommand<BackupView>(
        "showImportError", SkipStrategy::class.java
    ) {
        override fun apply(view: BackupView) {
            view.showImportError()
        }
    }
    override fun showImportError() {
        // Follows the same Skip pattern, so an import error with no attached view is lost; the
        // presenter has already logged it.
        val command = ShowImportErrorCommand ()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) { return}
        for (view in mViews) {
            view.showImportError()
        }

        mViewCommands.afterApply(command)

    }


}
