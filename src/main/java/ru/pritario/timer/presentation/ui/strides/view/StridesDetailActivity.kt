/*
 * Shows one strides record as a header (name, lowest and highest measure, destination) above a
 * list of measures, and carries out the view commands sent by StridesDetailPresenter. Clicks on
 * the name, on the add button, on list items and on menu entries go to the presenter. The
 * presenter answers through StridesDetailView methods that open pickers and dialogs or notify the
 * RecyclerView adapter. showStridesDetail must run before any method that casts or notifies the
 * adapter, because it is the only place the adapter is created.
 */
package ru.pritario.timer.presentation.ui.strides.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.google.android.material.appbar.CollapsingToolbarLayout

import kotlin.math.abs
import kotlin.math.min

import ru.pritario.droidtools.library.binding.bindView
import ru.pritario.timer.R
import ru.pritario.timer.base.helper.ItemTouchHelperAdapter
import ru.pritario.timer.base.helper.SimpleItemTouchHelperCallback
import ru.pritario.timer.domain.analytics.AnalyticsProvider
import ru.pritario.timer.domain.analytics.event.OpenScreenEvent
import ru.pritario.timer.domain.strides.model.MeasureStrides
import ru.pritario.timer.domain.strides.model.MeasuresType
import ru.pritario.timer.presentation.ui.base.BaseActivity
import ru.pritario.timer.presentation.ui.strides.StridesDetailPresenter
import ru.pritario.timer.presentation.ui.strides.StridesDetailVO
import ru.pritario.timer.presentation.ui.strides.adapter.MeasureAdapter
import ru.pritario.timer.utils.FormatUtil
import ru.pritario.timer.utils.MenuTintUtils
import ru.pritario.timer.utils.ViewUtils
import ru.pritario.timer.utils.showDataPicker
import ru.pritario.timer.utils.showDurationPicker
import ru.pritario.timer.utils.showEditTextDialog
import ru.pritario.timer.utils.showNumericPicker

class StridesDetailActivity : BaseActivity(), MeasureAdapter.MeasuresListener, StridesDetailView {

    @InjectPresenter
    lateinit var presenter: StridesDetailPresenter

    @ProvidePresenter
    fun providePresenter(): StridesDetailPresenter {
        val extra = intent.getStringExtra(ARG_STRIDES_ID)
        return StridesDetailPresenter(extra)
    }

    private val recycler: RecyclerView by bindView(R.id.recycler)
    private val collapsingToolbar: CollapsingToolbarLayout by bindView(R.id.collapsing_toolbar)
    private val toolbar: Toolbar by bindView(R.id.toolbar)
    private val nameView: TextView by bindView(R.id.name)
    private val minView: TextView by bindView(R.id.min)
    private val maxView: TextView by bindView(R.id.max)
    private val destinationView: TextView by bindView(R.id.destination)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.ac_strides)
        // The header layout is inflated into header_container, which supplies the name, min, max
        // and destination views bound above.
        ViewUtils.inflateLayout(layoutInflater, findViewById<View>(R.id.header_container) as ViewGroup, R.layout.ac_strides_detail_header)
        window.setBackgroundDrawableResource(R.color.background_content)

        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // The title stays empty until setHeaderName supplies the strides name.
        supportActionBar?.title = ""
        // A transparent expanded title leaves only the header's own name view visible while the
        // toolbar is expanded.
        collapsingToolbar.setExpandedTitleColor(Color.TRANSPARENT)

        recycler.layoutManager = LinearLayoutManager(this)
        recycler.addItemDecoration(DividerItemDecoration(this, DividerItemDecoration.VERTICAL))

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        intent.getStringExtra(ARG_STRIDES_ID)

        findViewById<View>(R.id.name_container).setOnClickListener { presenter.onClickName() }
        findViewById<View>(R.id.fab).setOnClickListener { presenter.onClickAddMeasure() }
    }

    override fun showStridesDetail(stridesDetail: StridesDetailVO) {
        val measures = stridesDetail.measures
        val measuresType = stridesDetail.strides.measuresType
        // Each call replaces the adapter with one built from the current measures and their type,
        // and registers this activity to receive item clicks and removals.
        recycler.adapter = MeasureAdapter(measures, measuresType)
        (recycler.adapter as MeasureAdapter).setListener(this)

        // The cast requires MeasureAdapter to implement ItemTouchHelperAdapter, so that moves made
        // with the helper reach the adapter.
        ItemTouchHelper(StridesTouchHelperCallback(recycler.adapter as ItemTouchHelperAdapter))
            .attachToRecyclerView(recycler)
    }

    @Deprecated("use presenter")
    fun calculateDiff(measures: List<MeasureStrides>, userPayLoad: Boolean = false) {
        // Each measure's diff becomes its value minus the next measure's value, and the last diff
        // becomes 0. For example, values 10, 7, 4 give diffs 3, 3, 0. Only changed rows are
        // notified, with the new diff as payload, and only when userPayLoad is true.
        measures.forEachIndexed { i, it ->
            if (i < measures.size - 1) {
                val newDiff = it.value - measures[i + 1].value
                if (it.diff != newDiff) {
                    it.diff = newDiff
                    if (userPayLoad) {
                        recycler.adapter?.notifyItemChanged(i, it.diff)
                    }
                }
            } else if (it.diff != 0f) {
                it.diff = 0f
                if (userPayLoad) {
                    recycler.adapter?.notifyItemChanged(i, it.diff)
                }
            }

        }
    }

    override fun setHeaderName(name: String) {
        supportActionBar?.title = name
        collapsingToolbar.title = name
        nameView.text = name
    }

    override fun setHeaderSubtitle(measures: List<MeasureStrides>, type: MeasuresType, destination: Float) {
        // The isNotEmpty check means maxByOrNull and minByOrNull find an element, so the !! below
        // holds.
        if (measures.isNotEmpty()) {
            val max = measures.maxByOrNull { it.value }!!
            val min = measures.minByOrNull { it.value }!!
            // SEC values are cut to a whole Int before formatting, so 75.9 shows as 75.
            minView.text = "▼ " + if (type == MeasuresType.SEC) {
                FormatUtil.timeFormat(min.value.toInt())
            } else {
                FormatUtil.fmt(min.value)
            }
            maxView.text = "▲ " + if (type == MeasuresType.SEC) {
                FormatUtil.timeFormat(max.value.toInt())
            } else {
                FormatUtil.fmt(max.value)
            }
            minView.visibility = View.VISIBLE
            maxView.visibility = View.VISIBLE
        } else {
            minView.visibility = View.GONE
            maxView.visibility = View.GONE
        }
        // The destination is written whatever the list holds, using the same SEC versus numeric
        // formatting as min and max.
        destinationView.text = "🎯 " + if (type == MeasuresType.SEC) {
            FormatUtil.timeFormat(destination.toInt())
        } else {
            FormatUtil.fmt(destination)
        }
    }

    override fun onItemDateClick(position: Int, item: MeasureStrides) {
        dataPicker(item.date) { presenter.updateDateMeasure(position, it) }
    }

    override fun swapMeasuresPositions(pos: Int, toPos: Int, data: StridesDetailVO) {
        // After the move, every row between the two positions is rebound. For example, pos 1 and
        // toPos 4 rebind 4 rows starting at 1.
        recycler.adapter?.notifyItemMoved(pos, toPos)
        recycler.adapter?.notifyItemRangeChanged(min(pos, toPos), abs(toPos - pos) + 1)
        // Posting defers the diff recalculation and the scroll until after the pending layout. The
        // diffs follow the order of data.measures as passed in.
        recycler.post {
            calculateDiff(data.measures, true)
            recycler.scrollToPosition(toPos)
        }

    }

    override fun updateMeasure(pos: Int) {
        recycler.adapter?.notifyItemChanged(pos)
    }

    override fun onItemValueClick(position: Int, item: MeasureStrides) {
        presenter.onMeasureClick(position)
    }

    override fun showMeasureValueDialog(pos: Int, measure: MeasureStrides, type: MeasuresType) {
        when (type) {
            // SEC measures use the duration picker, which works in whole Int values. Other types
            // use the numeric picker with the raw Float.
            MeasuresType.SEC -> durationPicker(measure.value) {
                presenter.updateValueMeasure(pos, it)
            }
            else -> numericPicker(measure.value) {
                presenter.updateValueMeasure(pos, it)
            }
        }
    }

    override fun onItemRemove(position: Int, item: MeasureStrides) {
        presenter.onClickMeasureRemove(position)
    }

    override fun updateMeasureDiff(position: Int, diff: Float) {
        // Deferred with post, like the insert below. The diff is passed as the change payload.
        recycler.post {
            recycler.adapter?.notifyItemChanged(position, diff)
        }
    }

    override fun showInsertMeasureAnimation(pos: Int) {
        recycler.post {
            recycler.adapter?.notifyItemInserted(pos)
        }
    }

    override fun showNameDialog(name: String) {
        showEditTextDialog(supportFragmentManager, getString(R.string.name), name) {
            presenter.setName(it)
            // RESULT_OK tells the launching activity that the name changed.
            setResult(Activity.RESULT_OK) //TODO вынести отдельно в метод
        }
    }

    override fun showAddMeasureDialog(type: MeasuresType) {
        when(type){
            // New measures start from 0 in whichever picker suits the type.
            MeasuresType.SEC -> durationPicker(0f) {
                presenter.addMeasure(it)
            }
            else -> numericPicker(0f) {
                presenter.addMeasure(it)
            }
        }
    }

    fun dataPicker(currnetMillis: Long, callback: (Long) -> Unit) {
        showDataPicker(this, currnetMillis, callback)
    }

    fun numericPicker(number: Float, callback: (Float) -> Unit) {
        showNumericPicker(
            supportFragmentManager,
            getString(R.string.number),
            number
        ) {
            callback(it)
        }
    }

    fun durationPicker(duration: Float, callback: (Float) -> Unit) {
        // The Float is truncated going in and widened coming out, so 12.7 opens as 12 and a result
        // comes back as 12.0.
        showDurationPicker(supportFragmentManager, duration.toInt()) {
            callback(it.toFloat())
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        val inflater = menuInflater
        inflater.inflate(R.menu.activity_strides_detail, menu)
        return true
    }

    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        // All menu icons are tinted white each time the menu is prepared.
        MenuTintUtils.tintAllIcons(menu, ContextCompat.getColor(this, R.color.white))
        return super.onPrepareOptionsMenu(menu)
    }

    override fun updateType(type: MeasuresType) {
        (recycler.adapter as MeasureAdapter).setMeasuresType(type)
        recycler.adapter?.notifyDataSetChanged()
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        when (item?.itemId) {
            // Handled items return true, and anything else falls through to super. Delete reports
            // RESULT_OK and closes the screen right after asking the presenter to delete.
            R.id.menu_delete -> {
                presenter.onClickDelete()
                setResult(Activity.RESULT_OK)
                finish()
            }
            R.id.menu_data_type -> {
                val dialog = SelectStridesTypeDialog()
                // The chosen type goes to the presenter and not straight to updateType.
                dialog.listener = object : SelectStridesTypeDialog.SelectStridesTypeListner {
                    override fun onSelectStridesType(type: MeasuresType) {
                        presenter.changeType(type)
                    }

                }
                dialog.show(supportFragmentManager, "typeSelector")
            }
            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }

    companion object {
        private const val ARG_STRIDES_ID = "strides_id"
        /**
         * Builds the launch intent whose extra providePresenter reads back.
         */
        fun intent(context: Context, stridesId: String): Intent {
            val starter = Intent(context, StridesDetailActivity::class.java)
            starter.putExtra(ARG_STRIDES_ID, stridesId)

            return starter
        }
    }

    override fun onResume() {
        super.onResume()
        // An OpenScreenEvent is tracked on every resume, not only on first creation.
        AnalyticsProvider.provide().track(OpenScreenEvent("strides", this))
    }

    class StridesTouchHelperCallback(adapter: ItemTouchHelperAdapter) :
        SimpleItemTouchHelperCallback(adapter) {
        /**
         * Turns off drag on long press. All other touch behaviour comes from
         * SimpleItemTouchHelperCallback.
         */
        override fun isLongPressDragEnabled(): Boolean {
            return false
        }

    }
}
