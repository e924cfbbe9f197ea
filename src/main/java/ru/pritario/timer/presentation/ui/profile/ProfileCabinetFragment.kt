/*
 * Shows the profile cabinet screen as one vertical list whose rows come from the presenter through
 * showItems. The presenter reloads the list on every resume. Each load installs a fresh
 * CompositeAdapter, which picks a row layout and view holder by the class of each item. A row
 * click opens another activity, hands work to the presenter, or opens the dialog that creates
 * strides; that dialog's result reaches the presenter as an update followed by a first measure.
 */
package ru.pritario.timer.presentation.ui.profile

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.arellomobile.mvp.presenter.InjectPresenter
import ru.pritario.droidtools.library.binding.bindView
import ru.pritario.timer.R
import ru.pritario.timer.data.dto.ProfileDto
import ru.pritario.timer.domain.analytics.event.OpenScreenEvent
import ru.pritario.timer.domain.strides.model.MeasureStrides
import ru.pritario.timer.domain.strides.model.Strides
import ru.pritario.timer.presentation.ui.base.BaseFragment
import ru.pritario.timer.presentation.ui.common.adapter.CompositeAdapter
import ru.pritario.timer.presentation.ui.common.adapter.GenericItemAdapter
import ru.pritario.timer.presentation.ui.profile.adapter.AchivesViewHolder
import ru.pritario.timer.presentation.ui.profile.adapter.ProfileViewHolder
import ru.pritario.timer.presentation.ui.profile.adapter.StridesTitleViewHolder
import ru.pritario.timer.presentation.ui.profile.adapter.StridesViewHolder
import ru.pritario.timer.presentation.ui.profile.vo.AchivesVO
import ru.pritario.timer.presentation.ui.profile.vo.TitleStridesVO
import ru.pritario.timer.presentation.ui.strides.view.CreateStridesDialog
import ru.pritario.timer.presentation.ui.strides.view.StridesDetailActivity

class ProfileCabinetFragment : BaseFragment(), ProfileCabinetView {

    companion object {
        fun newInstance(): ProfileCabinetFragment {
            return ProfileCabinetFragment()
        }
    }

    @InjectPresenter
    lateinit var presenter: ProfileCabinetPresenter

    /**
     * Resolved from R.id.recycler, so it can only be used once the view exists; onViewCreated is
     * the first place that touches it.
     */
    private val recycler by bindView<RecyclerView>(R.id.recycler)

    override val layoutRes = R.layout.fr_profile_cabinet

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // This changes the host activity's window, so the background applies to the whole activity
        // and not just this fragment. Nothing happens if the fragment has no activity.
        activity?.window?.setBackgroundDrawableResource(R.color.background_content_with_cards)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The layout manager is set once here, while showItems may run many times and only
        // replaces the adapter.
        recycler.layoutManager = LinearLayoutManager(context)
    }

    override fun showItems(items: List<Any>) {
        // Each GenericItemAdapter matches items by class: a ProfileDto gets row_profile, a
        // TitleStridesVO gets the title with an add button, each Strides gets a measure row, and
        // an AchivesVO gets the achievements row.
        recycler.adapter = CompositeAdapter(
                items,
                listOf(
                        GenericItemAdapter(ProfileDto::class.java, R.layout.row_profile) { ProfileViewHolder(it, object : ProfileViewHolder.OnClickListener {
                            override fun onClick() {
                                // context!! throws if the click arrives while the fragment has no
                                // context.
                                startActivity(EditProfileActivity.intent(context!!))
                            }
                        }) },
                        GenericItemAdapter(TitleStridesVO::class.java, R.layout.row_common_title_with_add_button) { StridesTitleViewHolder(it, object : StridesTitleViewHolder.OnClickListener {
                            override fun onClick() {
                                createStridesDialog()
                            }
                        }) },
                        GenericItemAdapter(Strides::class.java, R.layout.row_strides_with_measure) { StridesViewHolder(it, object : StridesViewHolder.OnClickListener {
                            override fun onClick(stridesId: String) {
                                // The clicked row's strides id is passed on, so the detail screen
                                // opens that entry.
                                startActivity(StridesDetailActivity.intent(context!!, stridesId))
                            }
                        }) },
                        GenericItemAdapter(AchivesVO::class.java, R.layout.row_profile_achives) { AchivesViewHolder(it, object : AchivesViewHolder.OnClickListener {
                            override fun onClick() {
                                presenter.openAchives()
                            }
                        }) }
                )
        )
    }

    private fun createStridesDialog() {
        with(CreateStridesDialog()) {
            listener = object : CreateStridesDialog.CreateStridesListener {
                // The strides is saved first. Then its first measure is stored under the same id,
                // stamped with the current time in milliseconds.
                override fun onCreate(strides: Strides, measures: Float) {
                    presenter.updateStrides(strides)
                    presenter.addMeasure(strides.id, MeasureStrides(System.currentTimeMillis(), measures))
                }
            }
            // The dialog is shown through the child fragment manager, so it is tied to this
            // fragment, under the tag "typeSelector".
            show(childFragmentManager, "typeSelector")
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloading on each resume refreshes the list after the user returns from the edit, detail
        // or achievements screens.
        presenter.loadData()
    }

    override fun onOpenScreenEvent() {
        // Reports that the "profile" screen was opened and passes this fragment along with the
        // event.
        analytics.track(OpenScreenEvent("profile", this))
    }
}
