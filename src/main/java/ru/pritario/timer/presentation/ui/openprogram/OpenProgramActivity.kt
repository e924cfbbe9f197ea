/*
 * Shows one catalog program and sells it as an in-app product. The presenter is built from the
 * program id carried in the launching intent. When it calls showProgramInfo, the activity loads
 * the background and name, fills a horizontal snapping carousel of landing texts with a page
 * indicator, queries the store price for the button label, and wires the button to a purchase
 * through Checkout. Purchase results reach PurchaseListener, which either asks the presenter to
 * open the program or shows a toast. checkout is assigned in onCreate and read by showProgramInfo,
 * receives forwarded activity results, and is stopped in onDestroy.
 */
package ru.pritario.timer.presentation.ui.openprogram

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade
import com.bumptech.glide.request.RequestOptions.centerCropTransform

import org.solovyev.android.checkout.ActivityCheckout
import org.solovyev.android.checkout.BillingRequests
import org.solovyev.android.checkout.Checkout
import org.solovyev.android.checkout.Inventory
import org.solovyev.android.checkout.ProductTypes
import org.solovyev.android.checkout.Purchase
import org.solovyev.android.checkout.RequestListener
import org.solovyev.android.checkout.ResponseCodes

import ru.pritario.droidtools.library.binding.bindView
import ru.pritario.droidtools.library.onClick
import ru.pritario.timer.R
import ru.pritario.timer.domain.analytics.AnalyticsProvider
import ru.pritario.timer.domain.analytics.event.OpenScreenEvent
import ru.pritario.timer.domain.analytics.event.ProgramOpenClickPurchaseEvent
import ru.pritario.timer.domain.analytics.event.ProgramOpenPurchaseFailedEvent
import ru.pritario.timer.domain.analytics.event.ProgramOpenPurchaseSuccessEvent
import ru.pritario.timer.domain.programs.CatalogProgram
import ru.pritario.timer.presentation.ui.base.BaseActivity
import ru.pritario.timer.presentation.ui.common.adapter.AdapterList
import ru.pritario.timer.presentation.ui.common.adapter.CompositeAdapter
import ru.pritario.timer.presentation.ui.common.adapter.GenericItemAdapter
import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator
import ru.pritario.timer.presentation.ui.openprogram.view.OpenProgramView
import ru.pritario.timer.utils.Utils

class OpenProgramActivity : BaseActivity(), OpenProgramView {

    private val nameView by bindView<TextView>(R.id.name)
    private val backgroundView by bindView<ImageView>(R.id.background)
    private val recycler by bindView<RecyclerView>(R.id.recycler)
    private val indicator by bindView<ScrollingPagerIndicator>(R.id.indicator)
    private val openButton by bindView<Button>(R.id.open)

    @InjectPresenter
    lateinit var presenter: OpenProgramPresenter

    /**
     * Landing strings that back the carousel; each showProgramInfo call clears and refills them.
     */
    private var adapterItems = AdapterList<String>()
    private lateinit var checkout: ActivityCheckout

    companion object {
        private val PROGRAM_ID = "program_id"

        /**
         * Callers should start the screen through this so the id extra is present, because both
         * the presenter and the screen analytics read it.
         */
        fun createIntent(context: Context, id: String): Intent {
            return Intent(context, OpenProgramActivity::class.java).apply {
                putExtra(PROGRAM_ID, id)
            }
        }
    }

    @ProvidePresenter
    fun providePresenter(): OpenProgramPresenter {
        // There is no fallback here: an intent not built by createIntent yields null from
        // getStringExtra.
        val id = intent.getStringExtra(PROGRAM_ID)
        return OpenProgramPresenter(id)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.ac_open_program)

        recycler.layoutManager = LinearLayoutManager(recycler.context, LinearLayoutManager.HORIZONTAL, false)
        // Snapping makes each swipe settle on exactly one landing, so the carousel behaves like a
        // pager.
        PagerSnapHelper().attachToRecyclerView(recycler)

        // presenter.billing is read here, so the presenter must already be injected when
        // super.onCreate returns.
        checkout = Checkout.forActivity(this, presenter.billing)
        // Starting here lets the later inventory load and whenReady calls run once billing is
        // connected.
        checkout.start()
    }

    override fun showProgramInfo(program: CatalogProgram) {
        Glide.with(this@OpenProgramActivity)
            .load(program.info.img)
            .transition(withCrossFade())
            .apply(
                centerCropTransform()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
            )
            .into(backgroundView)
        nameView.text = program.info.name

        // Clearing first makes a repeated call replace the landings rather than append to them.
        adapterItems.removeAll()
        adapterItems.addAll(program.info.landings)

        // A program with no landings still gets one page showing the generic title.
        if (adapterItems.size == 0) adapterItems.add(getString(R.string.open_program_title))

        // the indicator expects an odd number of visible dots
        var dotCount = adapterItems.size
        // For example, 4 landings give 5 dots and 3 landings stay at 3.
        if (dotCount % 2 == 0) dotCount++

        indicator.visibleDotCount = dotCount

        // Every String item is rendered with row_open_program_landing through
        // ProgramLandingViewHolder; a new adapter is set on each call.
        recycler.adapter = CompositeAdapter(adapterItems, listOf(GenericItemAdapter(String::class.java, R.layout.row_open_program_landing) {
            ProgramLandingViewHolder(it)
        }))

        // This is attached after the adapter is assigned, so it sees the current list of items.
        indicator.attachToRecyclerView(recycler)

        // Only this program's IN_APP SKU is queried, and its price id doubles as the product id.
        checkout.makeInventory().load(Inventory.Request.create().loadSkus(ProductTypes.IN_APP, program.info.price.id), object : Inventory.Callback {
            override fun onLoaded(products: Inventory.Products) {
                val product = products[ProductTypes.IN_APP]

                // If the SKU or its price is missing, the button keeps its layout text.
                product.getSku(program.info.price.id)?.price?.let {
                    openButton.text = it
                }

            }
        })

        // Every click is tracked as an attempt before the purchase is queued on Checkout.
        openButton.onClick {
            AnalyticsProvider.provide().track(ProgramOpenClickPurchaseEvent(program.info.price.id))

            checkout.whenReady(object : Checkout.EmptyListener() {
                override fun onReady(requests: BillingRequests) {
                    // The purchase flow used here is created at the end of this method, before any
                    // click can arrive.
                    requests.purchase(ProductTypes.IN_APP, "${program.info.price.id}", null, checkout.purchaseFlow)
                }
            })
        }

        val listener = PurchaseListener(program.info.price.id)

        // The flow delivers its result to this listener once the purchase activity returns through
        // onActivityResult.
        checkout.createPurchaseFlow(listener)
    }

    /**
     * Maps the billing outcome for one price id to analytics, navigation or a toast.
     */
    private inner class PurchaseListener(val priceId: String) : RequestListener<Purchase> {
        override fun onSuccess(result: Purchase) {
            AnalyticsProvider.provide().track(ProgramOpenPurchaseSuccessEvent(priceId))
            presenter.openProgram(priceId)
        }

        override fun onError(response: Int, e: Exception) {
            // Cancellations are reported as "user_canceled"; all other codes are reported as their
            // decimal string.
            AnalyticsProvider.provide().track(ProgramOpenPurchaseFailedEvent(priceId, if (response == ResponseCodes.USER_CANCELED) "user_canceled" else response.toString()))

            when(response) {
                // An already-owned product is handled like a success, and the program is opened.
                ResponseCodes.ITEM_ALREADY_OWNED -> presenter.openProgram(priceId)
                // A cancelled purchase shows nothing and leaves the user on the screen.
                ResponseCodes.USER_CANCELED -> { }
                ResponseCodes.SERVICE_NOT_CONNECTED -> Utils.showToast(this@OpenProgramActivity, R.string.service_not_connection)
                else -> {
                    Utils.showToast(this@OpenProgramActivity, R.string.service_error)
                }
            }
        }

    }

    override fun onDestroy() {
        // Billing is released before the base class tears the activity down.
        checkout.stop()

        super.onDestroy()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Without this forwarding, purchase results would never reach PurchaseListener.
        checkout.onActivityResult(requestCode, resultCode, data)
    }

    override fun close() {
        // RESULT_OK tells the starting activity that this screen finished through close.
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun onResume() {
        super.onResume()

        // The screen event is tracked on every resume, so returning to the screen counts again.
        AnalyticsProvider.provide().track(OpenScreenEvent("program_open", this, intent.getStringExtra(PROGRAM_ID)))
    }

}
