/*
 * Backs a screen that creates or edits one strides entry, keeping the form in a LiveData of an
 * immutable state that each setter replaces with a copy. initState loads a stored entry and its
 * measure types. The setters and selectType each change one field. saveStrides turns the state
 * into a Strides with one fresh measure and then either creates it or updates the stored entry. An
 * empty id marks a new entry, and initState has to run first so that selectType and createRandom
 * have a types list to pick from.
 */
package ru.pritario.timer.presentation.ui.strides.editor

import analytics.Analytics
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import kotlin.random.Random
import ru.pritario.timer.domain.analytics.event.StridesAnalytics
import ru.pritario.timer.domain.strides.StridesService
import ru.pritario.timer.domain.strides.model.MeasureStrides
import ru.pritario.timer.domain.strides.model.MeasuresType
import ru.pritario.timer.domain.strides.model.Strides

class StridesEditorViewModel(
    private val stridesService: StridesService,
    private val analytics: Analytics,
) : ViewModel() {
    data class StridesEditorState(
        val id: String,
        val name: String,
        val types: List<MeasuresType>,
        val selectedType: MeasuresType,
        val current: Float?,
        val destination: Float?,
    ) {
        /**
         * Saving needs a non-empty name and both numbers set, while the type always has a value.
         */
        val isValid: Boolean
            get() = name.isNotEmpty() && current != null && destination != null

        companion object {
            val empty = StridesEditorState(
                id = "",
                name = "",
                types = listOf(),
                selectedType = MeasuresType.NUMBER,
                current = null,
                destination = null,
            )
        }
    }

    /**
     * Starts empty with no types, and every change goes through copy, so observers receive a new
     * object each time.
     */
    val state = MutableLiveData(StridesEditorState.empty)

    /**
     * Missing numbers become 0f. The result holds a single measure stamped with the current time.
     */
    private val stateToStrides: () -> Strides? = {
        state.value?.let {
            Strides(
                id = it.id,
                name = it.name,
                destination = it.destination ?: 0f,
                measuresType = it.selectedType,
                measures = listOf(
                    MeasureStrides(
                        stridesId = it.id,
                        date = System.currentTimeMillis(),
                        value = it.current ?: 0f,
                    )
                ),
            )
        }
    }

    fun initState(stridesId: String) {
        // When no entry has that id, the id stays empty and only the types are loaded, so a later
        // save creates a new entry.
        state.value = stridesService.findStridesById(stridesId)?.let { strides ->
            state.value?.copy(
                id = strides.id,
                name = strides.name,
                types = stridesService.measureTypesFor(stridesId),
                selectedType = strides.measuresType,
                current = strides.lastMeasure.value,
                destination = strides.destination,
            )
        } ?: state.value?.copy(types = stridesService.measureTypesFor(stridesId))
    }

    fun saveStrides() {
        stateToStrides()?.let {
            // An empty id means the state was never loaded from a stored entry.
            if (it.id.isEmpty()) {
                stridesService.createStrides(it)
                analytics.track(StridesAnalytics.stridesCreate(it))
            } else {
                val last = stridesService.findStridesById(it.id)?.lastMeasure?.value
                // On update, the new measure is dropped when its value equals the stored last
                // measure, so an unchanged value adds no measure; for example, last 5f and current
                // 5f sends an empty measures list.
                stridesService.updateStridesInfo(it.copy(measures = it.measures.filter { m -> m.value != last }))
            }
        }
        stridesService.getStrides()
    }

    fun selectType(position: Int) {
        state.value = state.value?.copy(
            selectedType = state.value!!.types[position],
        )
    }

    fun setName(name: String) {
        state.value = state.value?.copy(name = name)
    }

    fun setCurrent(value: Float) {
        state.value = state.value?.copy(current = value)
    }

    fun setDestination(value: Float) {
        state.value = state.value?.copy(destination = value)
    }

    fun createRandom() {
        state.value = state.value?.copy(
            name = getRandomString(Random.nextInt(5, 8)),
            current = Random.nextFloat(),
            selectedType = state.value!!.types.random(),
            destination = Random.nextFloat(),
        )
    }

    private fun getRandomString(length: Int): String {
        val allowedChars = "ABCDEFGHIJKLMNOPQRSTUVWXTZabcdefghiklmnopqrstuvwxyz0123456789"
        return (1..length)
            .map { allowedChars.random() }
            .joinToString("")
    }
}
