/*
 * Shows the screen for buying the in-app product "pro". It fills a list of feature lines from a
 * string array, loads the product price into the buy button, and runs a purchase through a
 * Checkout that is started in onViewCreated and stopped in onDestroyView. A successful purchase or
 * response 7 ends in presenter.openPro(). A failure shows a toast, except a cancel, and every
 * purchase result is tracked. The checkout must exist before onActivityResult or onDestroyView
 * run, because both call it.
 */
package ru.pritario.timer.presentation.ui.openpro

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.plusAssign
import androidx.core.widget.TextViewCompat
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import org.solovyev.android.checkout.BillingRequests
import org.solovyev.android.checkout.Checkout
import org.solovyev.android.checkout.Inventory
import org.solovyev.android.checkout.Purchase
import org.solovyev.android.checkout.RequestListener
import org.solovyev.android.checkout.UiCheckout
import ru.pritario.droidtools.library.binding.bindView
import ru.pritario.droidtools.library.onClick
import ru.pritario.timer.R
import ru.pritario.timer.base.AppSettings
import ru.pritario.timer.databinding.FrOpenProBinding
import ru.pritario.timer.domain.analytics.event.GeneralAnalytics
import ru.pritario.timer.domain.analytics.event.ProgramAnalytics
import ru.pritario.timer.infrastructure.android.fragment.delegates.FragmentFullScreenDelegates
import ru.pritario.timer.infrastructure.android.fragment.delegates.FragmentViewBindingDelegate
import ru.pritario.timer.infrastructure.billing.CheckoutFactory
import ru.pritario.timer.presentation.ui.base.BaseFragment
import ru.pritario.timer.utils.Utils
import ru.pritario.timer.utils.ViewUtils
import ru.pritario.timer.utils.extension.doOnApplyWindowInsetsWithInitialPadding
import ru.pritario.timer.utils.extension.updateMargin

class OpenProFragment :
    BaseFragment(R.layout.fr_open_pro, GeneralAnalytics.ScreenNames.OPEN_PRO_ACCOUNT),
    OpenProView {

    @InjectPresenter
    lateinit var presenter: OpenProPresenter

    /**
     * A new instance is created in every onViewCreated. onActivityResult and onDestroyView use it,
     * so they rely on the view having been created first.
     */
    private lateinit var checkout: UiCheckout

    private val openButton: Button by bindView(R.id.open)
    private val itemsContainer: ViewGroup by bindView(R.id.open_pro_items_container)
    private val binding by FragmentViewBindingDelegate(FrOpenProBinding::class.java, this)

    init {
        // Adds the full-screen delegate at construction, before any lifecycle callback runs.
        addDelegate(FragmentFullScreenDelegates())
    }

    /**
     * Moxy calls this through the presenters binder to build the instance it injects into the
     * presenter field.
     */
    @ProvidePresenter
    fun providePresenter(): OpenProPresenter {
        return OpenProPresenter()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The feature rows are built before billing setup, so they appear whether or not the price
        // ever loads.
        showItems()

        // The checkout takes the presenter's billing object, so the presenter must already be
        // injected by this point.
        checkout = CheckoutFactory.forFragment(this, presenter.billing)
        checkout.start()
        // Requests the "pro" SKU of type "inapp". If it loads with a price, the button text
        // becomes that price; otherwise the button keeps the text from the layout.
        checkout.makeInventory().load(Inventory.Request.create()
                .loadSkus("inapp", "pro")
        ) { products ->
            products["inapp"].getSku("pro")?.let {
                it.price?.let { price -> openButton.text = price }
            }
        }

        onClick(openButton) {
            // The purchase request is sent from whenReady, so it runs only once billing is ready,
            // and the click event is tracked at that moment rather than on the tap.
            checkout.whenReady(object : Checkout.EmptyListener() {
                override fun onReady(requests: BillingRequests) {
                    analytics.track(ProgramAnalytics.proOpenClickEvent())
                    // Uses the purchase flow created further down in this method. It exists by the
                    // time a click arrives, because clicks come after onViewCreated returns.
                    requests.purchase(
                            "inapp",
                            "pro", null,
                            checkout.purchaseFlow
                    )
                }
            })
        }
        // When AppSettings.isDev() is true, a long press unlocks pro without a purchase. Returning
        // true consumes the press.
        if (AppSettings.isDev()) {
            openButton.setOnLongClickListener {
                presenter.openPro()
                true
            }
        }
        // Both callbacks record a purchase result event. Success and response 7 both lead to
        // presenter.openPro().
        checkout.createPurchaseFlow(object : RequestListener<Purchase> {
            override fun onSuccess(purchase: Purchase) {
                analytics.track(ProgramAnalytics.proPurchaseResultEvent(true))
                presenter.openPro()
            }

            // Any response other than 7, 1 or 10000 falls to the generic service error toast.
            override fun onError(response: Int, e: Exception) {
                analytics.track(ProgramAnalytics.proPurchaseResultEvent(false, response))
                when (response) {
                    // item already owned
                    7 -> presenter
                            .openPro()
                    // user canceled
                    1 -> Unit
                    // billing service not connected
                    10000 -> Utils.showToast(requireActivity(),
                            R.string.service_not_connection
                    )
                    else -> Utils.showToast(requireActivity(), R.string.service_error)
                }
            }
        })

        // Lifts the buy button above the system bars: its bottom margin becomes the initial bottom
        // padding plus the bottom inset, so 16 px padding and a 48 px inset give 64 px. The insets
        // are returned unconsumed.
        binding.open.apply {
            doOnApplyWindowInsetsWithInitialPadding { _, insets, initialPadding ->
                updateMargin(bottom = initialPadding.bottom + insets.systemWindowInsetBottom)
                insets
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Billing result intents must be forwarded here so the purchase flow can report onSuccess
        // or onError.
        checkout.onActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroyView() {
        // Stops the checkout started in onViewCreated, so each view creation pairs one start with
        // one stop.
        checkout.stop()
        super.onDestroyView()
    }

    /**
     * Builds one white, vertically centred TextView for each entry of R.array.open_pro_items, each
     * with a blue check icon on the left.
     */
    private fun showItems() {
        val context = requireContext()
        // A single tinted drawable instance is shared by every row.
        val check = ViewUtils.getTintedImage(
                context,
                R.drawable.ic_check_white_24dp,
                R.color.timer_color_blue
        )
        // Clearing first means repeated calls leave exactly one row per array entry.
        itemsContainer.removeAllViews()
        resources.getStringArray(R.array.open_pro_items).forEach {
            itemsContainer += TextView(context).apply {
                text = it
                setCompoundDrawablesWithIntrinsicBounds(
                        check,
                        null,
                        null,
                        null
                )
                // Sets a 16 dp gap between icon and text, truncated to whole pixels.
                compoundDrawablePadding = ViewUtils.dpToPx(16).toInt()
                TextViewCompat.setTextAppearance(
                        this,
                        android.R.style.TextAppearance_Medium
                )
                // Only top padding (8 dp) separates the rows.
                setPadding(0, ViewUtils.dpToPx(8).toInt(), 0, 0)
                // The colour is set after setTextAppearance, since the appearance style would
                // otherwise replace it.
                setTextColor(
                        ContextCompat.getColor(
                                context,
                                R.color.white
                        )
                )
                gravity = Gravity.CENTER_VERTICAL
            }
        }
    }

}
