/*
 * Shows the profile cabinet as one list. It holds a profile row, weight entries, a strides header
 * or empty state, and strides rows, all rendered by a multi-type adapter fed from the view model's
 * `items` LiveData. Row clicks either navigate through the injected Cicerone router or open a
 * measure picker, whose positive result goes to `viewModel.addMeasure`. Injection happens at
 * construction and the adapter is built then too, so both outlive any single view. The adapter is
 * attached in `onViewCreated` and detached in `onDestroyView`, once per view lifecycle.
 */
package ru.pritario.timer.presentation.ui.profile.profilecabinet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.github.pritario.someadapter.ItemBinder
import com.github.pritario.someadapter.SomeAdapter
import com.github.pritario.someadapter.SomeDiffCallback
import ru.pritario.droidtools.library.binding.bindView
import ru.pritario.droidtools.library.onClick
import ru.pritario.timer.R
import ru.pritario.timer.base.TimerApplication
import ru.pritario.timer.databinding.FrProfileCabinetBinding
import ru.pritario.timer.databinding.ProfileCabinetStridesHeaderHolderBinding
import ru.pritario.timer.databinding.ProfileCabinetStridesEmptyHolderBinding
import ru.pritario.timer.databinding.ProfileCabinetStridesHolderBinding
import ru.pritario.timer.databinding.ProfileCabinetWeightHolderBinding
import ru.pritario.timer.databinding.RowProfileBinding
import ru.pritario.timer.domain.analytics.event.GeneralAnalytics
import ru.pritario.timer.domain.strides.model.Strides
import ru.pritario.timer.domain.viewmodel.vmFactory
import ru.pritario.timer.infrastructure.android.fragment.delegates.FragmentViewBindingDelegate
import ru.pritario.timer.presentation.base.Screens
import ru.pritario.timer.presentation.ui.base.BaseFragment
import ru.pritario.timer.presentation.ui.components.dialog.MeasurePickerDialog
import ru.pritario.timer.presentation.ui.profile.profilecabinet.adapter.ProfileInfoVo
import ru.pritario.timer.presentation.ui.profile.profilecabinet.adapter.WeightVo
import ru.pritario.timer.presentation.ui.profile.profilecabinet.holder.ProfileCabinetStridesEmptyHolder
import ru.pritario.timer.presentation.ui.profile.profilecabinet.holder.ProfileCabinetStridesHeaderHolder
import ru.pritario.timer.presentation.ui.profile.profilecabinet.holder.ProfileViewHolder
import ru.pritario.timer.presentation.ui.profile.profilecabinet.holder.StridesEmpty
import ru.pritario.timer.presentation.ui.profile.profilecabinet.holder.StridesHeader
import ru.pritario.timer.presentation.ui.profile.profilecabinet.holder.StridesViewHolder
import ru.pritario.timer.presentation.ui.profile.profilecabinet.holder.WeightHolder
import ru.terrakok.cicerone.Router
import javax.inject.Inject

class ProfileCabinetFragment
    : BaseFragment(
    R.layout.fr_profile_cabinet,
    GeneralAnalytics.ScreenNames.PROFILE_INFO.screenName()
) {

    // Set by the `inject` call in `init`; every click lambda below reads it, so it must be
    // assigned before any row can be clicked.
    @Inject lateinit var router: Router

    // Created lazily on first access and scoped to this fragment, using the factory returned by
    // `vmFactory()`.
    private val viewModel: ProfileCabinetViewModel by viewModels { vmFactory() }

    init {
        // Runs during construction, before any lifecycle callback, so `router` is ready by the
        // time views and holders exist.
        TimerApplication.component.inject(this)
    }

    private val binding by FragmentViewBindingDelegate(FrProfileCabinetBinding::class.java, this)

    private val recycler by bindView<RecyclerView>(R.id.recycler)

    // One item binder per list item type: inflate the row binding, then wrap it in its holder
    private val adapter = SomeAdapter.Builder().apply {
        // A list item's runtime class decides which binder and holder render it, so each item
        // class needs exactly one entry here. The profile row opens the detail screen with the
        // fixed argument "profile".
        addItem(ItemBinder(ProfileInfoVo::class.java, SomeDiffCallback()) { viewGroup: ViewGroup ->
            val itemBinding = RowProfileBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)
            ProfileViewHolder(itemBinding) {
                router.navigateTo(Screens.ProfileDetailScreen("profile"))
            }
        })
        // Weight rows get the same two callbacks as strides rows: open a strides entry by its
        // `id`, or add a measure to it.
        addItem(ItemBinder(WeightVo::class.java, SomeDiffCallback()) { viewGroup: ViewGroup ->
            val itemBinding = ProfileCabinetWeightHolderBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)
            WeightHolder(
                itemBinding,
                { strides: Strides -> router.navigateTo(Screens.StridesDetailScreen(strides.id)) },
                ::addMeasureClick
            )
        })
        // Header and empty-state rows get no callbacks, so they react to no clicks.
        addItem(ItemBinder(StridesHeader::class.java, SomeDiffCallback()) { viewGroup: ViewGroup ->
            val itemBinding = ProfileCabinetStridesHeaderHolderBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)
            ProfileCabinetStridesHeaderHolder(itemBinding)
        })
        addItem(ItemBinder(StridesEmpty::class.java, SomeDiffCallback()) { viewGroup: ViewGroup ->
            val itemBinding = ProfileCabinetStridesEmptyHolderBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)
            ProfileCabinetStridesEmptyHolder(itemBinding)
        })
        // Domain `Strides` objects are submitted directly as list items and diffed by their own
        // `SomeDiffCallback`.
        addItem(ItemBinder(Strides::class.java, SomeDiffCallback()) { viewGroup: ViewGroup ->
            val itemBinding = ProfileCabinetStridesHolderBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)
            StridesViewHolder(
                itemBinding,
                { strides: Strides -> router.navigateTo(Screens.StridesDetailScreen(strides.id)) },
                ::addMeasureClick
            )
        })
    }.build()

    // Opens the picker prefilled with the last measure value, the measure type and the name. The
    // callback receives the picked number.
    private fun addMeasureClick(strides: Strides) {
        MeasurePickerDialog.newInstance(
            strides.lastMeasure.value,
            strides.measuresType,
            strides.name
        ) {
            // Only values above zero reach the view model; picking 0 or a negative value closes
            // the dialog with no change.
            if (it > 0) {
               viewModel.addMeasure(strides, it)
            }
        }.show(childFragmentManager, "")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This changes the hosting activity's window, not just this fragment's view. It is skipped
        // when the fragment has no activity.
        activity?.window?.setBackgroundDrawableResource(R.color.background_content_with_cards)

        recycler.layoutManager = LinearLayoutManager(recycler.context)
        recycler.adapter = adapter

        // Tied to `viewLifecycleOwner`, so updates stop when the view is destroyed and resume for
        // the next view. Each `submitList` is diffed against the previous list.
        viewModel.items.observe(viewLifecycleOwner) {
            adapter.submitList(it)
        }

        // Opens the editor with no arguments.
        binding.fab.onClick {
            router.navigateTo(Screens.StridesEditorScreen())
        }
    }

    override fun onDestroyView() {
        // Detach the shared adapter so it keeps no reference to the old recycler.
        recycler.adapter = null
        // Called only after the recycler has dropped the adapter, while the view is still
        // reachable.
        super.onDestroyView()
    }
}
