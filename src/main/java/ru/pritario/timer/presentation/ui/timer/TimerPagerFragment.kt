/*
 * Shows a swipeable two-page pager: the first page is the timer, built from this fragment's
 * arguments, and the second is the journal. The adapter hands out fragment instances it built up
 * front and derives item ids from their hash codes. A back press moves the pager to the first page
 * before the press is passed on.
 */
package ru.pritario.timer.presentation.ui.timer

import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import ru.pritario.timer.R
import ru.pritario.timer.databinding.TimerPagerFragmentBinding
import ru.pritario.timer.infrastructure.android.fragment.delegates.FragmentViewBindingDelegate
import ru.pritario.timer.presentation.ui.base.BaseFragment
import ru.pritario.timer.presentation.ui.common.BackButtonListener
import ru.pritario.timer.presentation.ui.timer.journal.TimerJournalFragment

class TimerPagerFragment :
	BaseFragment(R.layout.timer_pager_fragment),
	BackButtonListener {

    private val binding: TimerPagerFragmentBinding by FragmentViewBindingDelegate(TimerPagerFragmentBinding::class.java, this)

    private lateinit var pagerAdapter: MainPagerAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter is built here, after the view exists; requireArguments throws if no
        // arguments were set.
        pagerAdapter = MainPagerAdapter(requireArguments(), this)
        binding.pager.also {
            it.offscreenPageLimit = 2 // same as pagerAdapter.itemCount
            it.adapter = pagerAdapter
            it.isUserInputEnabled = true
        }
    }

    override fun onBackPressed(): Boolean {
        // Consumes back only when off the first page. For example, on page 1 it jumps to page 0
        // and returns true; on page 0 it returns false.
        return if (binding.pager.currentItem != 0) {
            binding.pager.currentItem = 0
            true
        } else
            false
    }

    class MainPagerAdapter(
        val arguments: Bundle,
        fragment: Fragment,
        val items: MutableList<Fragment> = mutableListOf(
            TimerFragment.newInstanceTimer(arguments),
            TimerJournalFragment()
        )
    ) : FragmentStateAdapter(fragment) {
        override fun getItemCount(): Int {
            return items.size
        }

        /**
         * Returns the instance already held in items rather than a new fragment.
         */
        override fun createFragment(position: Int) = items[position]

        override fun getItemId(position: Int): Long {
            return items[position].hashCode().toLong()
        }

        /**
         * Matches ids the same way getItemId makes them, so an id counts as present only while its
         * fragment is still in items.
         */
        override fun containsItem(itemId: Long): Boolean {
            return items.firstOrNull{ it.hashCode().toLong() == itemId } != null
        }
    }
}
