/*
 * Runs the detail screen for one strides record, identified by stridesId. On first view attach it
 * loads the full record into data, and the edit handlers then change that shared object while
 * sending the same change to StridesDetailInteractor. Value and date edits change local state only
 * after the save completes; add, remove, rename and type change update locally without waiting.
 * After each change the per-measure diffs and the header are rendered again from data. Handlers
 * that read data need loadData to have succeeded first, because data is lateinit.
 */
package ru.pritario.timer.presentation.ui.strides

import com.arellomobile.mvp.InjectViewState

import javax.inject.Inject

import ru.pritario.timer.base.TimerApplication
import ru.pritario.timer.domain.interactor.AchivesInteractor
import ru.pritario.timer.domain.strides.model.MeasureStrides
import ru.pritario.timer.domain.strides.model.MeasuresType
import ru.pritario.timer.infrastructure.logger.LoggerFactory
import ru.pritario.timer.infrastructure.logger.WrappedLogger
import ru.pritario.timer.presentation.base.BasePresenter
import ru.pritario.timer.presentation.ui.strides.view.StridesDetailView
import ru.pritario.timer.utils.CollectionUtils

@InjectViewState
class StridesDetailPresenter(
    val stridesId: String
) : BasePresenter<StridesDetailView>() {

    val logger: WrappedLogger = LoggerFactory.create(this)

    @Inject
    lateinit var interactor: StridesDetailInteractor

    @Inject
    lateinit var achivesInteractor: AchivesInteractor

    /**
     * Filled only by a successful loadData; measures is changed in place and its order must match
     * the list positions the view uses.
     */
    lateinit var data: StridesDetailVO

    init {
        TimerApplication.component.inject(this)
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadData()
    }

    fun loadData() {
        val d = interactor.loadStridesFull(stridesId)
            .subscribe({
                data = it
                // Fills the diffs with no per-row callback, because showStridesDetail on the next
                // line renders the whole record anyway.
                updateMeasuresDiff { index, f -> }
                viewState.showStridesDetail(data)

                showHeader()
            }, {
                logger.error(it.message, it)
            })

        addDisposable(d)
    }

    fun onClickDelete() {
        val d = interactor.removeStrides(stridesId = stridesId)
            .subscribe()

        addDisposable(d)
    }


    private fun showHeader() {
        viewState.setHeaderName(data.strides.name)
        viewState.setHeaderSubtitle(data.measures, data.strides.measuresType, data.strides.destination)
    }

    fun onClickAddMeasure() {
        viewState.showAddMeasureDialog(data.strides.measuresType)
    }

    /**
     * The date is stored first, then the index to swap with is taken from the updated dates, and
     * the item is moved there, so the view gets both old and new positions.
     */
    fun updateDateMeasure(position: Int, date: Long) {
        val d = interactor.updateMeasureDate(stridesId, data.measures[position], date)
            .doOnCompleted {
                data.measures[position].date = date

                val swapDateIndex = CollectionUtils.findSwapPositionDate(data.measures.map { it.date }, date, position)
                CollectionUtils.moveItem(data.measures, position, swapDateIndex)

                viewState.swapMeasuresPositions(position, swapDateIndex, data)

                showHeader()
            }
            .subscribe()

        addDisposable(d)
    }

    fun updateValueMeasure(position: Int, value: Float) {
        val d = interactor.updateMeasureValue(stridesId, data.measures[position], value)
            .doOnCompleted {
                data.measures[position].value = value

                viewState.updateMeasure(position)

                // A new value changes the diff of this row and of the row before it, so only rows
                // whose diff really changed are reported.
                updateMeasuresDiff { index, f ->
                    viewState.updateMeasureDiff(index, f)
                }

                showHeader()

                checkStridesComplete()
            }
            .subscribe()

        addDisposable(d)
    }

    fun onClickName() {
        viewState.showNameDialog(data.strides.name)
    }

    fun setName(name: String) {
        data.strides.name = name

        showHeader()

        val d = interactor.updateStrides(data.strides)
            .subscribe()

        addDisposable(d)
    }

    /**
     * The insert does not wait for the save: the list, the animation, the diffs and the header are
     * all updated at once.
     */
    fun addMeasure(value: Float) {
        val new = MeasureStrides(System.currentTimeMillis(), value)

        val d = interactor.addMeasure(stridesId, new)
            .subscribe()

        addDisposable(d)

        // The insert index comes from the existing dates, so the new measure, stamped with the
        // current time, keeps the list's date order.
        val insertIndex = CollectionUtils.findSwapPositionDate(data.measures.map { it.date }, new.date)

        data.measures.add(insertIndex, new)

        viewState.showInsertMeasureAnimation(insertIndex)

        updateMeasuresDiff { index, f ->
            viewState.updateMeasureDiff(index, f)
        }

        checkStridesComplete()

        showHeader()
    }

    fun changeType(type: MeasuresType) {

        // Choosing the current type does nothing, which avoids a needless save and view refresh.
        if (data.strides.measuresType == type) {
            return
        }

        data.strides.measuresType = type

        val d = interactor.updateStrides(data.strides)
            .subscribe()

        addDisposable(d)

        viewState.updateType(type)
        showHeader()
    }

    fun onMeasureClick(position: Int) {
        viewState.showMeasureValueDialog(position, data.measures[position], data.strides.measuresType)
    }

    /**
     * The row leaves the list even when the delete fails, because errors from the remove are
     * ignored.
     */
    fun onClickMeasureRemove(position: Int) {
        val d = interactor.removeMeasure(stridesId, data.measures[position])
            .subscribe({

            }, {
                // ошибки удаления измерения игнорируются
            })

        addDisposable(d)

        data.measures.removeAt(position)

        updateMeasuresDiff { index, f ->
            viewState.updateMeasureDiff(index, f)
        }

        showHeader()
    }

    /**
     * Each diff is its value minus the next item's value, and the last item gets 0. For values 10,
     * 7, 5 the diffs are 3, 2, 0. The callback runs only for items whose stored diff changed.
     */
    private fun updateMeasuresDiff(callback: (Int, Float) -> Unit) {
        data.measures.mapIndexed { t, measureStrides ->

            if (t < data.measures.size - 1) {
                val diff: Float = data.measures[t].value - data.measures[t + 1].value

                if (measureStrides.diff != diff) {
                    measureStrides.diff = diff
                    callback(t, measureStrides.diff)
                }

            } else {
                if (measureStrides.diff != 0F) {
                    measureStrides.diff = 0F
                    callback(t, measureStrides.diff)
                }
            }

        }
    }

    /**
     * Sends the achievement event when the destination lies between the first and last values.
     * With destination 50, a first value of 55 and a last value of 48 meets the first test.
     * Callers reach this only after adding or editing a measure, so the list has an item for
     * first() and last().
     */
    private fun checkStridesComplete() {

        if (data.measures.last().value < data.strides.destination && data.measures.first().value >= data.strides.destination) {
            val d = achivesInteractor.sendAchiveEvent("strides_complete")
                .subscribe({ }, { logger.error(it.message, it) })

            addDisposable(d)
        } else {
            // This is the rising case: the first value is at or below the destination and the last
            // value is above it.
            if (data.measures.last().value > data.strides.destination && data.measures.first().value <= data.strides.destination) {
                val d = achivesInteractor.sendAchiveEvent("strides_complete")
                    .subscribe({ }, { logger.error(it.message, it) })

                addDisposable(d)
            }
        }
    }
}
