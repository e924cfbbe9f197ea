/*
 * Drives the backup screen. Each user action starts an interactor stream, and its success or
 * failure becomes calls on viewState, sometimes followed by navigation through the injected
 * router. Creating and opening a backup share one error rule: IsNotPro shows the not-pro message
 * and opens the pro screen, and any other error shows its own message and is logged. Saving an
 * imported backup shows success and moves to the workout list. Every subscription goes to
 * addDisposable, and onResume refreshes the pro flag.
 */
package ru.pritario.timer.presentation.ui.backup

import com.arellomobile.mvp.InjectViewState
import javax.inject.Inject
import ru.pritario.timer.base.TimerApplication
import ru.pritario.timer.domain.backup.Backup
import ru.pritario.timer.domain.backup.backUpLogger
import ru.pritario.timer.presentation.base.BasePresenter
import ru.pritario.timer.presentation.base.Screens
import ru.terrakok.cicerone.Router

@InjectViewState
class BackupPresenter : BasePresenter<BackupView>() {

    @Inject
    lateinit var interactor : BackupInteractor

    @Inject
    lateinit var router : Router

    init {
        // Fills both lateinit fields at construction; any use of interactor or router before this
        // line would throw UninitializedPropertyAccessException.
        TimerApplication.component.inject(this)
    }

    fun onClickCreateBackup() {
        val subscription = interactor.createBackup().subscribe(
                {
                    viewState.showBackupDialog()
                    backUpLogger.trace("create backup success")
                },{
                    // Compared with == against IsNotPro, so only that value takes the upgrade
                    // path; any other throwable counts as a failed backup.
                    if (it == BackupInteractor.IsNotPro) {
                        viewState.showAccountNotProError()
                        onClickPro()
                    } else {
                        viewState.showCreateBackupError()
                        backUpLogger.error("create backup failed", it)
                    }
                }
        )
        addDisposable(subscription)

    }

    fun onClickPro() {
        router.navigateTo(Screens.OpenPro)
    }

    fun openContentFile(uri : String) {
        val subscription = interactor.importBackup(uri).subscribe(
                {
                    viewState.showBackupContent(it)
                }, {
                    if (it == BackupInteractor.IsNotPro) {
                        viewState.showAccountNotProError()
                        onClickPro()
                    } else {
                        viewState.showBackupContentError()
                        backUpLogger.error("open file error", it)
                    }
                }
            )
        addDisposable(subscription)
    }

    fun saveImportBackup(backup: Backup) {
        val subscription = interactor.saveBackup(backup).subscribe(
                {
                    viewState.showImportSuccess()
                    // Navigation runs only after the success message is sent; on failure the user
                    // stays on this screen.
                    router.navigateTo(Screens.WorkoutListScreen)
                }, {
                    viewState.showImportError()
                backUpLogger.error("import error", it)
            }
        )
        addDisposable(subscription)
    }

    private fun checkAccount() {
        // isPro is read afresh on each call, so a change in account status shows after the next
        // resume.
        viewState.showPro(interactor.isPro)
    }

    fun onResume() {
        checkAccount()
    }

}
