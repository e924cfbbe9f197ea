/*
 * Shows the integration settings screen: a RecyclerView of Integration rows backed by a Moxy
 * presenter through the IntegrationSettingsView callbacks. The adapter is built once in the
 * constructor with a single binder for Integration, and each row holder sends its two click kinds
 * back into this fragment. onViewCreated wires the list, tells the presenter the view exists and,
 * outside release builds, hooks two debug buttons to presenter coroutine calls. The presenter then
 * pushes lists and item changes back through showIntegraions and updateIntegrationView, and
 * activity results are passed to it.
 */
package ru.pritario.timer.presentation.ui.integration

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.arellomobile.mvp.presenter.InjectPresenter
import com.github.pritario.someadapter.ItemBinder
import com.github.pritario.someadapter.SomeAdapter
import com.github.pritario.someadapter.SomeDiffCallback
import com.github.pritario.someadapter.SomeHolder
import kotlinx.coroutines.launch
import org.slf4j.Logger
import ru.pritario.droidtools.library.onClick
import ru.pritario.timer.R
import ru.pritario.timer.base.AppSettings
import ru.pritario.timer.databinding.FragmentIntegrationBinding
import ru.pritario.timer.databinding.RowToggleSimpleListBinding
import ru.pritario.timer.domain.analytics.event.GeneralAnalytics
import ru.pritario.timer.domain.model.Integration
import ru.pritario.timer.domain.viewmodel.lfScope
import ru.pritario.timer.infrastructure.android.fragment.delegates.FragmentViewBindingDelegate
import ru.pritario.timer.infrastructure.logger.LoggerFactory
import ru.pritario.timer.presentation.ui.base.BaseFragment

class IntegrationSettingsFragment : BaseFragment(R.layout.fragment_integration, GeneralAnalytics.ScreenNames.SETTINGS_INTEGRATION), IntegrationSettingsView {

    /**
     * Assigned by IntegrationSettingsFragment$$PresentersBinder, so it must not be read before the
     * MVP delegate has bound this fragment.
     */
    @InjectPresenter
    lateinit var presenter: IntegrationSettingsPresenter

    private val binding: FragmentIntegrationBinding by FragmentViewBindingDelegate(FragmentIntegrationBinding::class.java, this)

    private val logger: Logger = LoggerFactory.create(this)

    var adapter: SomeAdapter

    /**
     * Runs during construction, before any view or context exists; the lambdas below only capture
     * this, and presenter and requireContext are read later, when a row is clicked.
     */
    init {
        val builder = SomeAdapter.Builder()
        // The first callback hands the fragment to the presenter so enabling can use it; the
        // second starts an activity only when intentProvider returns a non-null Intent for the
        // current context.
        val holderCreator: (RowToggleSimpleListBinding) -> SomeHolder<Integration> = {
            ItemIntegrationHolder(
                it,
                { item -> presenter.integrationItemClick(this, item) },
                { item -> item.intentProvider(requireContext())?.apply { requireActivity().startActivity(this) } }
            )
        }
        builder.addItem(ItemBinder(Integration::class.java, SomeDiffCallback(), {
            // attachToRoot is false because RecyclerView attaches holder views itself; the parent
            // is passed only for layout params.
            return@ItemBinder holderCreator(RowToggleSimpleListBinding.inflate(LayoutInflater.from(it.context), it, false))
        }))
        adapter = builder.build()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showHome()
        setTitle(getString(R.string.integration))
        // Gives the presenter this fragment so it can reach IntegrationService before the list is
        // shown.
        presenter.onViewCreated(this)
        binding.recycler.layoutManager = LinearLayoutManager(requireContext())
        binding.recycler.addItemDecoration(DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL))
        binding.recycler.adapter = adapter
        // Debug send buttons are hidden in release builds
        binding.debug.visibility = if (AppSettings.isRelease) View.GONE else View.VISIBLE
        binding.sendWorkout.onClick {
            // The click handler only launches a coroutine in lfScope and returns at once; the
            // presenter work runs inside it.
            lfScope.launch {
                presenter.sendTimerResul()
            }
        }
        binding.sendWeight.onClick {
            lfScope.launch {
                presenter.testWeight()
            }
        }
    }

    override fun showIntegraions(integraions: List<Integration>) {
        // Replaces the adapter's list with the one produced by the presenter.
        adapter.submitList(integraions)
    }

    override fun updateIntegrationView(integraion: Integration) {
        // Redraws every row rather than locating the row for the given integration, so in-place
        // changes to an item's state become visible even when the list itself is unchanged.
        adapter.notifyDataSetChanged()
    }

    override fun showError(msg: String) {
        Toast.makeText(requireContext(), msg, Toast.LENGTH_SHORT).show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only requestCode and resultCode go to the presenter; the returned Intent is dropped.
        presenter.onPermissionResult(requestCode, resultCode)
    }
}
