/*
 * Runs the backup settings screen. A tap on the share row asks the presenter to create a backup,
 * and a tap on the import row opens the system file picker. A picked file, or an import path
 * passed in through newInstance, goes to presenter.openContentFile. The presenter then calls the
 * BackupView methods here to show a confirmation dialog with workout and label counts, error or
 * success toasts, or the share flow. The Save button hands the backup back to
 * presenter.saveImportBackup, and the Pro menu item is shown only for non-Pro accounts.
 */
package ru.pritario.timer.presentation.ui.backup

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View

import androidx.core.content.ContextCompat

import com.arellomobile.mvp.presenter.InjectPresenter

import org.slf4j.Logger

import ru.pritario.droidtools.library.binding.bindView
import ru.pritario.droidtools.library.onClick
import ru.pritario.timer.R
import ru.pritario.timer.domain.analytics.event.GeneralAnalytics
import ru.pritario.timer.domain.backup.Backup
import ru.pritario.timer.domain.backup.BackupService
import ru.pritario.timer.infrastructure.logger.LoggerFactory
import ru.pritario.timer.presentation.ui.base.BaseFragment
import ru.pritario.timer.utils.Utils
import ru.pritario.timer.utils.ViewUtils

class BackupFragment : BaseFragment(GeneralAnalytics.ScreenNames.SETTINGS_BACKUP.screenName()), BackupView {

    companion object {

        private const val SELECT_FILE_REQUEST_CODE = 1233
        private const val ARG_IMPORT_FILE = "arg_import_file"

        /**
         * Stores the import path under ARG_IMPORT_FILE; onViewCreated reads it once and then
         * clears the arguments.
         */
        fun newInstance(importFile: String): BackupFragment {
            val fragment = BackupFragment()
            val bundle = Bundle()
            bundle.putString(ARG_IMPORT_FILE, importFile)
            fragment.arguments = bundle
            return fragment
        }
    }

    override val layoutRes: Int = R.layout.fr_backup

    @InjectPresenter
    lateinit var presenter: BackupPresenter

    private val shareContainer: View by bindView(R.id.share_container)

    private val importContainer: View by bindView(R.id.import_container)

    override var optionsMenuId: Int = R.menu.menu_only_pro

    private val logger: Logger = LoggerFactory.create(this)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showHome()
        setTitle(getString(R.string.settings_backup_title))
        // A missing argument falls back to an empty string, which means no import, and a
        // non-String value stored under the key throws.
        val importFile = arguments?.get(ARG_IMPORT_FILE) ?: ""
        if (importFile !is String) {
            throw ClassCastException("Property $ARG_IMPORT_FILE has different class type")
        }

        if (importFile.isNotEmpty()) {
            importFromUri(importFile)
            // Replacing the arguments with an empty Bundle stops the same import from starting
            // again when the view is recreated.
            arguments = Bundle()
        }

        shareContainer.onClick { this.presenter.onClickCreateBackup() }
        importContainer.onClick{
            val intent = Intent(Intent.ACTION_GET_CONTENT)
            // The wildcard type puts no file-type filter on the picker.
            intent.type = "*/*"
            startActivityForResult(intent, SELECT_FILE_REQUEST_CODE)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful result for the file-picker request is handled, so a cancelled pick
        // does nothing.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == SELECT_FILE_REQUEST_CODE) {
                presenter.openContentFile(data?.data.toString())
            }
        }
    }

    private fun importFromUri(uri: String) {
        presenter.openContentFile(uri)
    }

    override fun showBackupContentError() {
        Utils.showToast(requireContext(), R.string.error_backup_content)
    }

    override fun showBackupContent(backup: Backup) {
        // Because the dialog is not cancelable, back and outside taps are ignored and the user
        // must choose Cancel or Save; only Save passes the backup on to be stored.
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.import_title)
            .setMessage(getString(R.string.workouts) + ": " + backup.workouts.size
                    + "\n" + getString(R.string.labels_title) + ": " + backup.labels.size)
            .setCancelable(false)
            .setNegativeButton(R.string.cancel) { dialog, _ -> dialog.dismiss() }
            .setPositiveButton(R.string.save) { dialog, _ ->
                presenter.saveImportBackup(backup)
                dialog.dismiss()
            }
            .show()
    }

    override fun showImportSuccess() {
        Utils.showToast(requireContext(), R.string.success_backup_import)
    }

    override fun showImportError() {
        Utils.showToast(requireContext(), R.string.error_backup_import)
    }

    override fun showCreateBackupError() {
        Utils.showToast(requireContext(), R.string.error_backup_create)
    }

    override fun showBackupDialog() {
        BackupService.shareBackup(requireContext())
    }

    override fun showPro(isPro: Boolean) {
        // Returns quietly when the toolbar or its menu does not exist yet, and in that case the
        // Pro item's visibility and tint stay unchanged.
        toolbar?.let {
            val menu = it.menu ?: return
            menu.findItem(R.id.menu_pro)?.let { menuItem ->
                menuItem.isVisible = !isPro

                menuItem.icon?.let { drawable ->
                    ViewUtils.tintDrawable(
                        drawable,
                        ContextCompat.getColor(requireContext(), R.color.colorAccent)
                    )
                }
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the Pro item is consumed here, and every other item goes to the base class.
        when (item.itemId) {
            R.id.menu_pro -> {
                presenter.onClickPro()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        presenter.onResume()
    }

    /**
     * Left empty, so an account-not-Pro error shows nothing on this screen.
     */
    override fun showAccountNotProError() {
        // do nothing
    }
}
