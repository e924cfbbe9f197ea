/*
 * Shows the settings screen as one RecyclerView list. The presenter supplies a mixed list of
 * SettingSwitcherItem, SettingsVO and SettingsTitleId values through showSettingsItems, and the
 * adapter picks a view holder by each item's class. A row click either starts an activity directly
 * or navigates through the injected Cicerone router. The night-mode switch instead reports to the
 * presenter, and applyNightMode, from SettingsView, applies the mode and recreates the host
 * activity.
 */
package ru.pritario.timer.presentation.ui.settings

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.arellomobile.mvp.presenter.InjectPresenter
import com.github.pritario.someadapter.ItemBinder
import com.github.pritario.someadapter.SomeAdapter
import com.github.pritario.someadapter.SomeDiffCallback
import javax.inject.Inject
import ru.pritario.droidtools.library.binding.bindView
import ru.pritario.timer.R
import ru.pritario.timer.base.TimerApplication
import ru.pritario.timer.databinding.AcSettingsBinding
import ru.pritario.timer.databinding.SettingTitleHolderBinding
import ru.pritario.timer.databinding.SettingsListItemBinding
import ru.pritario.timer.databinding.SettingsSwitcherHolderBinding
import ru.pritario.timer.domain.analytics.event.GeneralAnalytics
import ru.pritario.timer.infrastructure.android.NightHelper
import ru.pritario.timer.infrastructure.android.fragment.delegates.FragmentViewBindingDelegate
import ru.pritario.timer.presentation.base.Screens
import ru.pritario.timer.presentation.ui.about.AboutActivity
import ru.pritario.timer.presentation.ui.base.BaseFragment
import ru.pritario.timer.presentation.ui.ble.BleScanActivity
import ru.pritario.timer.presentation.ui.settings.adapter.SettingItemViewHolder
import ru.pritario.timer.presentation.ui.settings.adapter.SettingSwitcherHolder
import ru.pritario.timer.presentation.ui.settings.adapter.SettingTitleViewHolder
import ru.pritario.timer.presentation.ui.settings.model.SettingSwitcherItem
import ru.pritario.timer.presentation.ui.sound_settings.view.SoundSettingsActivity
import ru.pritario.timer.presentation.ui.vibrationsettings.VibrationSettingsActivity
import ru.terrakok.cicerone.Router

class SettingsFragment : BaseFragment(
    R.layout.ac_settings,
    GeneralAnalytics.ScreenNames.SETTINGS
), SettingsView {
    @InjectPresenter
    lateinit var presenter: SettingsPresenter

    @Inject
    lateinit var router: Router

    private val binding: AcSettingsBinding by FragmentViewBindingDelegate(AcSettingsBinding::class.java, this)

    init {
        // Injection runs in the constructor, so router is set before any view exists or any click
        // can reach it. presenter is not set here; it is assigned through the @InjectPresenter
        // binding.
        TimerApplication.component.inject(this)
    }

    private val recycler: RecyclerView by bindView(R.id.recycler)

    /**
     * Each ItemBinder links one model class to a diff callback and a view holder factory. Any item
     * passed to showSettingsItems should therefore be an instance of one of the three registered
     * classes.
     */
    private val adapter: SomeAdapter = SomeAdapter.Builder().apply {
        addItem(
            ItemBinder(SettingSwitcherItem::class.java, SomeDiffCallback<SettingSwitcherItem>()) { viewGroup: ViewGroup ->
                val inflater = LayoutInflater.from(viewGroup.context)
                SettingSwitcherHolder(SettingsSwitcherHolderBinding.inflate(inflater, viewGroup, false)) { item, checked ->
                    when (item.id) {
                        // The callback gets the item and its new checked state. NIGHT_MODE is the
                        // only switcher id, and it forwards the state to the presenter rather than
                        // changing the theme here.
                        SettingSwitcherId.NIGHT_MODE -> presenter.clickNightMode(checked)
                    }
                }
            }
        )
        addItem(
            ItemBinder(SettingsVO::class.java, SomeDiffCallback<SettingsVO>()) { viewGroup: ViewGroup ->
                val inflater = LayoutInflater.from(viewGroup.context)
                // Clicks dispatch on model.id. SOUND, VIBRATION, ABOUT and BLE start activities on
                // top of this screen. INTEGRATION, DEBUG and BACKUP go through the router, so they
                // move within the router's navigation stack.
                SettingItemViewHolder(SettingsListItemBinding.inflate(inflater, viewGroup, false)) { model ->
                    when (model.id) {
                        SettingId.SOUND -> startActivity(Intent(context, SoundSettingsActivity::class.java))
                        SettingId.VIBRATION -> startActivity(
                            VibrationSettingsActivity.createIntent(requireContext())
                        )
                        SettingId.INTEGRATION -> router.navigateTo(
                            Screens.SettingsIntegrationScreen()
                        )
                        SettingId.ABOUT -> startActivity(Intent(requireContext(), AboutActivity::class.java))
                        SettingId.DEBUG -> router.navigateTo(Screens.DebugScreen)
                        SettingId.BLE -> startActivity(Intent(context, BleScanActivity::class.java))
                        SettingId.BACKUP -> router.navigateTo(Screens.BackupScreen())
                    }
                }
            }
        )
        addItem(
            ItemBinder(SettingsTitleId::class.java, SomeDiffCallback<SettingsTitleId>()) { viewGroup: ViewGroup ->
                val inflater = LayoutInflater.from(viewGroup.context)
                SettingTitleViewHolder(SettingTitleHolderBinding.inflate(inflater, viewGroup, false))
            }
        )
    }.build()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showHome()

        setTitle(getString(R.string.settings))

        // The list is vertical with a divider between rows. The adapter is attached only here,
        // after the view exists, because the adapter itself is created at construction.
        recycler.layoutManager = LinearLayoutManager(context)
        recycler.addItemDecoration(DividerItemDecoration(context, RecyclerView.VERTICAL))
        recycler.adapter = adapter
    }

    /**
     * The mode is applied first, and the activity is then recreated so its views pick up the new
     * theme. If the fragment is detached, activity is null and the recreate step is skipped.
     */
    override fun applyNightMode(value: Boolean) {
        NightHelper.applyNightMode(value)
        activity?.recreate()
    }

    /**
     * The whole list is replaced. Changes are computed per item class with the SomeDiffCallback
     * given to each binder.
     */
    override fun showSettingsItems(items: List<Any>) {
        adapter.submitList(items)
    }

    companion object {
        fun newInstance() = SettingsFragment()
    }

    /**
     * The enum values are placed into the list directly as section headers and rendered by
     * SettingTitleViewHolder.
     */
    enum class SettingsTitleId {
        WORKOUTS,
        GENERAL
    }

    enum class SettingSwitcherId {
        NIGHT_MODE
    }

    /**
     * resImage is an optional drawable resource id. type defaults to Clicked, the only SettingType
     * case.
     */
    class SettingsVO(val id: SettingId, val resImage: Int? = null, val type: SettingType = SettingType.Clicked)

    sealed class SettingType {
        object Clicked : SettingType()
    }

    enum class SettingId {
        SOUND,
        VIBRATION,
        INTEGRATION,
        BLE,
        BACKUP,
        ABOUT,
        DEBUG
    }

}
