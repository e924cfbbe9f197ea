/*
 * Shows one catalog program as a full-screen landing page with a horizontally paged carousel, a
 * try/continue button and an in-app purchase button. The presenter is built from the program id
 * argument and calls showProgramInfo, which fills the views and wires up billing. A UiCheckout is
 * created and started in onViewCreated and stopped in onDestroyView, so showProgramInfo and
 * onActivityResult depend on onViewCreated having run first. Purchase results reach
 * PurchaseListener through the purchase flow, and both a success and an already-owned item end in
 * presenter.openProgram with the price id.
 */
package ru.pritario.timer.presentation.ui.openprogram

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.bumptech.glide.request.RequestOptions
import com.github.pritario.someadapter.ItemBinder
import com.github.pritario.someadapter.SomeAdapter
import com.github.pritario.someadapter.SomeDiffCallback
import org.solovyev.android.checkout.BillingRequests
import org.solovyev.android.checkout.Checkout
import org.solovyev.android.checkout.Inventory
import org.solovyev.android.checkout.ProductTypes
import org.solovyev.android.checkout.Purchase
import org.solovyev.android.checkout.RequestListener
import org.solovyev.android.checkout.ResponseCodes
import org.solovyev.android.checkout.UiCheckout
import ru.pritario.droidtools.library.onClick
import ru.pritario.timer.R
import ru.pritario.timer.base.AppSettings
import ru.pritario.timer.databinding.AcOpenProgramBinding
import ru.pritario.timer.databinding.RowOpenProgramLandingBinding
import ru.pritario.timer.domain.analytics.event.GeneralAnalytics
import ru.pritario.timer.domain.analytics.event.ProgramAnalytics
import ru.pritario.timer.domain.programs.CatalogProgram
import ru.pritario.timer.infrastructure.android.fragment.delegates.FragmentFullScreenDelegates
import ru.pritario.timer.infrastructure.android.fragment.delegates.FragmentViewBindingDelegate
import ru.pritario.timer.infrastructure.android.view.postt
import ru.pritario.timer.infrastructure.billing.CheckoutFactory
import ru.pritario.timer.infrastructure.bundle.BundleExtractorDelegate
import ru.pritario.timer.presentation.ui.base.BaseFragment
import ru.pritario.timer.presentation.ui.common.loadRes
import ru.pritario.timer.presentation.ui.common.loadUrl
import ru.pritario.timer.presentation.ui.openprogram.view.OpenProgramView
import ru.pritario.timer.utils.extension.doOnApplyWindowInsetsWithInitialPadding
import ru.pritario.timer.utils.extension.updateMargin

@SuppressLint("SetTextI18n")
class OpenProgramFragment : BaseFragment(
    R.layout.ac_open_program,
    GeneralAnalytics.ScreenNames.PROGRAM_OPEN.screenName {
        /**
         * Screen analytics parameters come from the raw arguments, so each value is null when its
         * argument is absent.
         */
        listOf(
            "id" to it.arguments?.get(ARG_PROGRAM_ID),
            ARG_SHOWED_FIRST_TIME to it.arguments?.get(ARG_SHOWED_FIRST_TIME),
        )
    }
), OpenProgramView {

    companion object {

        const val ARG_PROGRAM_ID: String = "program_id"
        const val ARG_SHOWED_FIRST_TIME: String = "showed_first_time"

        /**
         * Stores the program id and the first-showing flag; the presenter factory and
         * showedFirstTime read these same keys.
         */
        fun newInstance(programId: String, showed: Boolean): Fragment = OpenProgramFragment().apply {
            arguments = Bundle().apply {
                putString(ARG_PROGRAM_ID, programId)
                putBoolean(ARG_SHOWED_FIRST_TIME, showed)
            }
        }
    }

    @InjectPresenter
    lateinit var presenter: OpenProgramPresenter

    // The generated binder calls this to build the presenter from the program id argument; a value
    // that is not a String throws ClassCastException.
    @ProvidePresenter
    fun providePresenter(): OpenProgramPresenter {
        val programId = arguments?.get(ARG_PROGRAM_ID)
        if (programId != null && programId !is String) {
            throw ClassCastException("Property $ARG_PROGRAM_ID has different class type")
        }
        return OpenProgramPresenter(programId as String)
    }

    // Read lazily from the arguments through the delegate; a value that is not a Boolean throws
    // ClassCastException.
    private val showedFirstTime: Boolean by BundleExtractorDelegate { thisRef: Fragment ->
        val value = thisRef.arguments?.get(ARG_SHOWED_FIRST_TIME)
        if (value != null && value !is Boolean) {
            throw ClassCastException("Property $ARG_SHOWED_FIRST_TIME has different class type")
        }
        value as Boolean
    }
    private val binding: AcOpenProgramBinding by FragmentViewBindingDelegate(AcOpenProgramBinding::class.java, this)
    // The carousel adapter has String as its only item type, and each string is bound to one
    // landing row.
    private val adapterList: SomeAdapter = SomeAdapter.Builder()
        .addItem(ItemBinder(String::class.java, SomeDiffCallback()) { parent ->
            ProgramLandingViewHolder(
                RowOpenProgramLandingBinding
                    .inflate(LayoutInflater.from(parent.context), parent, false)
            )
        })
        .build()

    lateinit var checkout: UiCheckout

    init {
        addDelegate(FragmentFullScreenDelegates())
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            recycler.apply {
                layoutManager = LinearLayoutManager(this.context, RecyclerView.HORIZONTAL, false)
                // The snap helper makes the horizontal list settle on one page at a time, which
                // the dot indicator then follows.
                PagerSnapHelper().attachToRecyclerView(recycler)
                adapter = adapterList
            }

            // The checkout lives as long as the view: it is created and started here and stopped
            // in onDestroyView.
            checkout = CheckoutFactory.forFragment(this@OpenProgramFragment, presenter.billing)
            checkout.start()
            // The bottom margin is the initial bottom padding plus the system bottom inset, so
            // padding 16 with inset 48 gives margin 64, keeping the buttons above the navigation
            // bar.
            binding.buttonsContainer.doOnApplyWindowInsetsWithInitialPadding { view, insets, padding ->
                view.updateMargin(bottom = padding.bottom + insets.systemWindowInsetBottom)
                insets
            }
        }
    }

    override fun showProgramInfo(program: CatalogProgram) {
        with(binding) {

            // For an open program, the purchase button is hidden and the try button reads
            // "continue"; the try button itself appears only on the first showing.
            purchase.isVisible = !program.isOpen
            tryFree.text = getString(if (program.isOpen) R.string.button_continue else R.string.button_try_free)
            tryFree.isVisible = showedFirstTime

            // The try button only tracks the click and navigates back; it does not open the
            // program here.
            tryFree.onClick {
                analytics.track(ProgramAnalytics.programToProgramClick(program, showedFirstTime))
                activity?.onBackPressed()
            }
            // The trailing lambda posts a load of a bundled header drawable into the same view.
            background.loadUrl(program.info.img, RequestOptions.centerCropTransform()) {
                binding.background.postt {
                    loadRes(R.drawable.header_strides, RequestOptions.centerCropTransform())
                }
            }

            name.text = program.info.name

            purchase.onClick {
                analytics.track(ProgramAnalytics.programPurchaseClick(program.info.price.id, showedFirstTime))
                // The purchase waits until billing is ready and uses the current purchase flow, so
                // its result goes to PurchaseListener.
                checkout.whenReady(object : Checkout.EmptyListener() {

                    override fun onReady(requests: BillingRequests) {
                        requests.purchase(ProductTypes.IN_APP, "${program.info.price.id}", null, checkout.purchaseFlow)
                    }
                })
            }

            // In dev builds, a long press opens the program without any purchase.
            if (AppSettings.isDev()) {
                purchase.setOnLongClickListener { presenter.openProgram(program.info.price.id); true }
            }

            // A program without landings gets a single placeholder page that holds the title
            // string.
            adapterList.submitList(program.info.landings)
            if (program.info.landings.isEmpty()) {
                adapterList.submitList(listOf(getString(R.string.open_program_title)))
            }
            // The visible dot count is forced to be odd: 4 pages give 5 dots, while 3 pages stay
            // at 3.
            indicator.setVisibleDotCount(adapterList.itemCount.let { if (it % 2 == 0) it + 1 else it })
            indicator.attachToRecyclerView(recycler)

            // Loads the store price; the label changes only when both the sku and its price are
            // found, and otherwise keeps its default text.
            checkout.makeInventory()
                .load(
                    Inventory.Request.create()
                        .loadSkus(ProductTypes.IN_APP, program.info.price.id)
                ) { products ->
                    val sku = products[ProductTypes.IN_APP].getSku(program.info.price.id)
                    if (sku != null && sku.price != null) {
                        binding.purchase.text = "${getString(R.string.button_purchase)}\n${sku.price}"
                    }
                }

            // The flow is recreated on every call so the listener carries this program's price id;
            // any earlier flow is destroyed first.
            checkout.destroyPurchaseFlow()
            checkout.createPurchaseFlow(PurchaseListener(program.info.price.id))
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwards activity results so the checkout's purchase flow can deliver them to
        // PurchaseListener.
        checkout.onActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroyView() {
        checkout.stop()
        super.onDestroyView()
    }

    // Tracks every result together with the price id, then opens the program on success.
    private inner class PurchaseListener(val priceId: String) : RequestListener<Purchase> {

        override fun onSuccess(result: Purchase) {
            analytics.track(ProgramAnalytics.programPurchaseResultEvent(priceId, true))
            presenter.openProgram(priceId)
        }

        override fun onError(response: Int, e: Exception) {
            analytics.track(ProgramAnalytics.programPurchaseResultEvent(priceId, false, response))
            when (response) {
                ResponseCodes.USER_CANCELED -> {
                    // Response.USER_CANCELED doesn't represent an error because the user
                    // explicitly chose to cancel the purchase and this choice wasn't due to an error.
                }

                // An item that is already owned is handled the same way as a successful purchase.
                ResponseCodes.ITEM_ALREADY_OWNED -> {
                    presenter.openProgram(priceId)
                }

                // Response code 10000 maps to the connection message; any other code gets the
                // generic error message.
                10000 -> {
                    showToast(R.string.service_not_connection)
                }

                else -> {
                    showToast(R.string.service_error)
                }
            }
        }
    }

}
