/*
 * Shows the running timer's journal as one scrolling list of past, current and upcoming intervals.
 * TimerLogic pushes journal snapshots through the timerView callback object, whose onJournalUpdate
 * maps them into JournalItem values and passes them to updateState. updateState stores them in
 * stateList, submits the merged list to listAdapter and scrolls to the current interval if it is
 * off screen. The view is bound to TimerLogic under the key "timer_exercises" in onViewCreated and
 * onStart, and unbound with the same key in onStop.
 */
package ru.pritario.timer.presentation.ui.timer.journal

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.github.pritario.someadapter.ItemBinder
import com.github.pritario.someadapter.SomeAdapter
import com.github.pritario.someadapter.SomeDiffCallback
import javax.inject.Inject
import ru.pritario.core.common.model.IntervalDataModel
import ru.pritario.core.common.model.NumericChildDataModel
import ru.pritario.core.common.model.TimerChild
import ru.pritario.core.common.timer.model.TimerActionState
import ru.pritario.timer.R
import ru.pritario.timer.base.TimerApplication
import ru.pritario.timer.databinding.TimerFragmentCurrentIntervalHolderBinding
import ru.pritario.timer.databinding.TimerFragmentNextIntervalHolderBinding
import ru.pritario.timer.databinding.TimerFragmentPastIntervalHolderBinding
import ru.pritario.timer.databinding.TimerJournalFragmentBinding
import ru.pritario.timer.domain.location.RouteTrack
import ru.pritario.timer.domain.workoutresults.TimerResultIntervalModel
import ru.pritario.timer.domain.workoutresults.TimerResultModel
import ru.pritario.timer.domain.workoutrunner.TimerLogic
import ru.pritario.timer.domain.workoutrunner.TimerView
import ru.pritario.timer.infrastructure.android.fragment.delegates.FragmentViewBindingDelegate
import ru.pritario.timer.presentation.ui.base.BaseFragment
import ru.pritario.timer.presentation.ui.timer.journal.adapter.CurrentIntervalHolder
import ru.pritario.timer.presentation.ui.timer.journal.adapter.NextIntervalHolder
import ru.pritario.timer.presentation.ui.timer.journal.adapter.PastIntervalHolder

class TimerJournalFragment : BaseFragment(R.layout.timer_journal_fragment) {

    @Inject
    lateinit var timerLogic: TimerLogic

    init {
        // Injection runs at construction, so timerLogic is set before any lifecycle callback reads
        // it.
        TimerApplication.component.inject(this)
    }

    private val binding by FragmentViewBindingDelegate(TimerJournalFragmentBinding::class.java, this)

    /**
     * Holds the last submitted pieces so that updateState's defaults can reuse whatever a caller
     * leaves out.
     */
    private val stateList = StateList()

    /**
     * Registers one binder per JournalItem subtype. Each factory inflates its holder's binding
     * with attachToRoot false, because RecyclerView attaches item views itself.
     */
    private val listAdapter = SomeAdapter.Builder()
        .addItem(ItemBinder(
            JournalItem.PastIntervalItem::class.java,
            SomeDiffCallback(),
            { parent ->
                val layoutInflater = LayoutInflater.from(parent.context)
                PastIntervalHolder(TimerFragmentPastIntervalHolderBinding.inflate(layoutInflater, parent, false))
            }
        ))
        .addItem(ItemBinder(
            JournalItem.CurrentIntervalItem::class.java,
            SomeDiffCallback(),
            { parent ->
                val layoutInflater = LayoutInflater.from(parent.context)
                CurrentIntervalHolder(TimerFragmentCurrentIntervalHolderBinding.inflate(layoutInflater, parent, false))
            }
        ))
        .addItem(ItemBinder(
            JournalItem.NextIntervalItem::class.java,
            SomeDiffCallback(),
            { parent ->
                val layoutInflater = LayoutInflater.from(parent.context)
                NextIntervalHolder(TimerFragmentNextIntervalHolderBinding.inflate(layoutInflater, parent, false))
            }
        ))
        .build()

    /**
     * Each argument defaults to the stored value, so a call that passes only currentItem keeps the
     * existing past and next lists.
     */
    private fun updateState(
        currentItem: JournalItem.CurrentIntervalItem? = stateList.currentItem,
        prevItems: List<JournalItem.PastIntervalItem> = stateList.prevItems,
        nextItems: List<JournalItem.NextIntervalItem> = stateList.nextItems
    ) {
        stateList.currentItem = currentItem
        stateList.prevItems = prevItems
        stateList.nextItems = nextItems

        // The order is past, then current, then next. A null current item is simply left out, so
        // the list then jumps straight from past to next items.
        val newList = buildList {
            addAll(stateList.prevItems)
            currentItem?.let(::add)
            addAll(stateList.nextItems)
        }

        listAdapter.submitList(newList)

        // The current item's index equals the number of past items; with 3 past items it sits at
        // index 3. When currentItem is null, this index points at the first next item instead.
        val currTargetIndex = stateList.prevItems.size

        // scroll to the current interval when it is out of view
        val layoutManager = binding.recycler.layoutManager as? LinearLayoutManager
        layoutManager?.let {
            // If no item is visible, both finders return RecyclerView.NO_POSITION (-1), so the
            // range is -1..-1 and the target index falls outside it, which triggers a scroll.
            val visibleIndex = it.findFirstVisibleItemPosition()..it.findLastVisibleItemPosition()

            if (currTargetIndex !in visibleIndex) {
                binding.recycler.smoothScrollToPosition(currTargetIndex)
            }
        }
    }

    /**
     * Only onJournalUpdate changes this screen. The other callbacks are no-ops, except
     * onNextViewExercise, which defers to the interface's default.
     */
    private val timerView = object : TimerView {
        override fun onChangeState(actionState: TimerActionState) {}
        override fun onCoordinatesUpdate(routeTrack: RouteTrack) {}
        override fun onUpdateHR(hr: Int) {}
        override fun onNumeric(items: List<NumericChildDataModel>) {}
        override fun onInterval(sec: Int, item: IntervalDataModel) {}
        override fun onDelaySec(sec: Int) {}
        override fun onNextViewExercise(child: TimerChild?) { super.onNextViewExercise(child) }
        override fun onSet(name: String, lap: Int, lapCount: Int) {}
        override fun onSetEmpty() {}
        override fun onTotalTime(sec: Int) {}
        override fun onJournalUpdate(
            intervals: List<TimerResultIntervalModel>,
            next: List<TimerChild>,
            current: TimerChild
        ) {
            // Each model is wrapped by passing it to the item constructor through a constructor
            // reference.
            val prevItems = intervals.map(JournalItem::PastIntervalItem)
            val currentItem = JournalItem.CurrentIntervalItem(current)
            val nextItems = next.map(JournalItem::NextIntervalItem)

            // Passes all three arguments, so the stored state is replaced as a whole rather than
            // merged.
            updateState(currentItem, prevItems, nextItems)
        }

        override fun onFinish(result: TimerResultModel) {}
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding.recycler) {
            // updateState casts to LinearLayoutManager and skips the scroll check for any other
            // type, so this assignment is what enables auto-scrolling.
            layoutManager = LinearLayoutManager(requireContext())
            adapter = listAdapter
        }

        timerLogic.bindView("timer_exercises", timerView)
    }

    override fun onStart() {
        super.onStart()
        // Rebinds after onStop has unbound, so journal updates resume whenever the fragment
        // becomes visible again.
        timerLogic.bindView("timer_exercises", timerView)
    }

    override fun onStop() {
        // Uses the same key as bindView; a different key would leave the listener registered.
        timerLogic.unbindView("timer_exercises")
        super.onStop()
    }

    /**
     * A mutable holder whose fields are only written by updateState.
     */
    private class StateList(
        var currentItem: JournalItem.CurrentIntervalItem? = null,
        var prevItems: List<JournalItem.PastIntervalItem> = emptyList(),
        var nextItems: List<JournalItem.NextIntervalItem> = emptyList(),
    )
}
