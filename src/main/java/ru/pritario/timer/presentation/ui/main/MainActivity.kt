/*
 * Hosts the app's single fragment container and its Cicerone navigator, and routes external
 * intents into it. On first creation it shows the main screen, then after a short delay hands the
 * parsed intent arguments to the presenter; later intents arrive through onNewIntent and are
 * routed the same way. It also starts the billing checkout and passes owned in-app SKUs to the
 * presenter, and it asks for notification permission on API 33 and above. The navigator is
 * attached only between onResumeFragments and onPause.
 */
package ru.pritario.timer.presentation.ui.main

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.view.ViewGroup
import com.arellomobile.mvp.presenter.InjectPresenter
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.solovyev.android.checkout.ActivityCheckout
import org.solovyev.android.checkout.Billing
import org.solovyev.android.checkout.Checkout
import org.solovyev.android.checkout.Inventory
import ru.pritario.timer.R
import ru.pritario.timer.base.TimerApplication
import ru.pritario.timer.design.theme.ThemeHelper
import ru.pritario.timer.domain.achive.Achive
import ru.pritario.timer.domain.dep.TimerModel
import ru.pritario.timer.domain.notification.NotificationChannelProvider
import ru.pritario.timer.domain.viewmodel.lfScope
import ru.pritario.timer.infrastructure.android.permissions.PermissionChecker
import ru.pritario.timer.infrastructure.android.permissions.PermissionFlow
import ru.pritario.timer.infrastructure.android.permissions.PermissionResult
import ru.pritario.timer.infrastructure.android.permissions.PermissionStatus
import ru.pritario.timer.infrastructure.logger.LoggerFactory
import ru.pritario.timer.presentation.base.Screens
import ru.pritario.timer.presentation.ui.AchiveDialog
import ru.pritario.timer.presentation.ui.base.BaseActivity
import ru.pritario.timer.presentation.ui.base.cicerone.SupportAppNavigator
import ru.pritario.timer.presentation.ui.debug.DebugUtils
import ru.pritario.timer.presentation.ui.rateapp.RateAppBottomSheet
import ru.terrakok.cicerone.NavigatorHolder
import ru.terrakok.cicerone.Router
import ru.terrakok.cicerone.commands.Replace

class MainActivity : BaseActivity(), MainView {

    companion object {
        /**
         * KEY_TIMER_MODEL has the same value as ExternalActionHandler.EXTRA_KEY_TIMER_SCREEN, and
         * ExternalActionHandlerImpl matches KEY_TIMER_RESULT_ID directly. The intents built below
         * therefore route to the timer screen and to the workout result.
         */
        const val KEY_TIMER_MODEL = "timer_units"
        const val KEY_TIMER_RESULT_ID = "timer_result_id"

        fun intent(context: Context, model: TimerModel): Intent {
            return Intent(
                context,
                MainActivity::class.java
            ).apply {
                putExtra(
                    KEY_TIMER_MODEL, model as Parcelable
                )
            }
        }

        fun timerResultIntent(
            context: Context,
            id: String
        ): Intent {
            return Intent(
                context,
                MainActivity::class.java
            ).apply {
                putExtra(KEY_TIMER_RESULT_ID, id)
            }
        }
    }

    /**
     * Created in onCreate and stopped in onDestroy; onActivityResult relies on it already
     * existing.
     */
    lateinit var checkout: ActivityCheckout

    @Inject
    lateinit var billing: Billing
    @Inject
    lateinit var navigationHolder: NavigatorHolder
    @Inject
    lateinit var router: Router
    val logger = LoggerFactory.create("MainActivityLogger")
    /**
     * Built at construction so it is ready before onResumeFragments attaches it.
     */
    private val navigator = SupportAppNavigator(this, supportFragmentManager, R.id.container)

    fun updateStatusBarColor(colorId: Int) {
        ThemeHelper.updateStatusBarColor(window, this, colorId)
    }

    /**
     * Injection runs in the constructor, so billing, navigationHolder and router are set before
     * onCreate reads them.
     */
    init {
        TimerApplication.component.inject(this)
    }

    @InjectPresenter
    lateinit var presenter: MainPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle("")
        setContentView(R.layout.ac_single_fragment)
        // Runs only on a fresh start. After recreation the fragment manager restores the screens,
        // and the launching intent is not routed again.
        if (savedInstanceState == null) {
            navigator.apply {
                applyCommands(
                    arrayOf(
                        Replace(Screens.MainScreen())
                    )
                )
            }
            tryPushRoute(intent)
        }

        checkout = Checkout.forActivity(this, billing)
        checkout.start()
        // Loads all purchases and passes the SKUs of the "inapp" product type to the presenter;
        // SKUs of other product types are not passed on.
        checkout.makeInventory().load(
            Inventory.Request.create()
                .loadAllPurchases()
        ) {
            presenter.updateOpenPrograms(
                it["inapp"].purchases.map {
                    it.sku
                }
            )
        }

        // The debug menu callback receives the id of the menu item that was clicked.
        DebugUtils().init(this, ::clickDebugMenu)

        // POST_NOTIFICATIONS is a runtime permission from API 33 onward, so older versions skip
        // the request.
        if (Build.VERSION.SDK_INT >= 33) {
            if (!isNotificationEnabled(this)) {
                requestNotificationPermission()
            }
        }
    }

    private fun notificationPermissionFlow(): Flow<PermissionResult> =
        PermissionFlow(this).requestPermission(Manifest.permission.POST_NOTIFICATIONS)

    private fun requestNotificationPermission() {
        // Notification channels are set up for each emitted permission result, and collection runs
        // in lfScope.
        notificationPermissionFlow().onEach { result ->
            result.permissions.all { it.granted }.let {
                NotificationChannelProvider.initChannels(this@MainActivity)
            }
        }.launchIn(lfScope)
    }

    private fun isNotificationEnabled(
        context: Activity
    ): Boolean {
        return PermissionChecker.getPermissionStatus(
            context, Manifest.permission.POST_NOTIFICATIONS
        ) == PermissionStatus.GRANTED
    }

    internal fun clickDebugMenu(menuId: Int) {
        // Every menu id, including 1, shows the rate-app sheet.
        when (menuId) {
            1 -> {
                showRateApp()
            }

            else -> {
                showRateApp()
            }
        }
    }

    override fun showRateApp() {
        logger.trace("showAppRate")
        RateAppBottomSheet().show(supportFragmentManager, "rate_app")
    }

    override fun startProfileActivity() {
        // The "menu" argument marks the profile screen as opened from the menu.
        router.navigateTo(Screens.ProfileDetailScreen(
            "menu" // from menu
        ))
    }

    override fun onDestroy() {
        // The checkout is stopped before super.onDestroy tears the activity down.
        checkout.stop()
        super.onDestroy()
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwarded so the checkout can complete the purchase flows it launched from this
        // activity.
        checkout.onActivityResult(requestCode, resultCode, data)
    }

    override fun onResumeFragments() {
        super.onResumeFragments()
        // The navigator is attached only while fragments are resumed and is removed in onPause, so
        // router commands are applied only while this activity is active.
        navigationHolder.setNavigator(navigator)
    }

    override fun onResume() {
        super.onResume()
        // Achievements are checked on every resume, including the first one.
        presenter.checkAchives()
    }

    override fun onPause() {
        navigationHolder.removeNavigator()
        super.onPause()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        intent?.let {
            // A new intent delivered to an existing instance is routed in the same way as the
            // launching intent.
            tryPushRoute(intent)
        }
    }

    private fun tryPushRoute(intent: Intent) {
        // The route is handed over 100 ms later on the main thread, after the current work such as
        // the initial Replace in onCreate. The extras map is built when the posted task runs.
        Handler(Looper.getMainLooper()).postDelayed({
            presenter.handleRoute(ExternalActionHandler.processArgs(intent))
        }, 100)
    }

    override fun showAchive(achive: Achive) {
        // The dialog is attached to the fragment container view.
        AchiveDialog(achive).show(this, findViewById<ViewGroup>(R.id.container))
    }
}
