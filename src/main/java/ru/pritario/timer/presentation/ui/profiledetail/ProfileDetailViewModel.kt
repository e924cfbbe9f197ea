/*
 * Keeps the profile-detail screen state (weight and height strides, birthday, gender and a
 * measure-type lookup) in one LiveData. At construction it subscribes to the strides flow and also
 * loads once; both paths go through setData, which rebuilds the whole state from stored strides
 * and the saved profile. The set methods for weight, height and measure type change only the
 * in-memory state. Gender is saved at once, and birthday is saved unless onboarding. saveProfile
 * writes both strides and the profile on the IO dispatcher, while addWeight and addHeight append a
 * measure straight to storage.
 */
package ru.pritario.timer.presentation.ui.profiledetail

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.pritario.timer.R
import ru.pritario.timer.data.db.SPProvider
import ru.pritario.timer.domain.profile.Gender
import ru.pritario.timer.domain.profile.Male
import ru.pritario.timer.domain.profile.ProfileInfo
import ru.pritario.timer.domain.profile.ProfileService
import ru.pritario.timer.domain.strides.StridesService
import ru.pritario.timer.domain.strides.model.MeasureStrides
import ru.pritario.timer.domain.strides.model.MeasuresType
import ru.pritario.timer.domain.strides.model.Strides
import ru.pritario.timer.domain.viewmodel.vmScope

class ProfileDetailViewModel(
    private val stridesService: StridesService,
    private val spProvider: SPProvider,
    private val profileService: ProfileService
) : ViewModel() {

    /**
     * Starts from a default state, so state.value is non-null and the first setData call does not
     * hit its early return.
     */
    val state = MutableLiveData(ProfileDetailState())

    init {
        stridesService.stridesFlow
            .onEach {
                // Each emission rebuilds the state from storage, so measures changed through
                // setWeight or setHeight but not yet saved are replaced.
                setData(it)
            }
            .launchIn(vmScope)
        loadData()
    }

    fun loadData() {
        setData(stridesService.getStrides())
    }

    private fun setData(strides: List<Strides>) {
        // If state has no value, nothing is updated.
        val value = state.value ?: return
        // Without stored strides, fall back to the current state's ones with a single default measure
        val w = strides.firstOrNull {
            it.id == "weight"
        } ?: value.weight.copy(
            name = spProvider.context.getString(R.string.weight),
            measures = listOf(
                MeasureStrides(
                    stridesId = "weight",
                    date = System.currentTimeMillis(),
                    value = spProvider.getWeight()
                )
            )
        )
        // Unlike weight, whose fallback reads the stored weight from spProvider, the height
        // fallback gets one measure with value 0f, so its measures are never empty and isValid's
        // height check passes.
        val h = strides.firstOrNull {
            it.id == "height"
        } ?: value.height.copy(
            name = spProvider.context.getString(R.string.height),
            measures = listOf(
                MeasureStrides(
                    stridesId = "height",
                    date = System.currentTimeMillis(),
                    value = 0f
                )
            )
        )
        // Birthday and gender always come from the saved profile, not from the current state.
        val profileInfo = profileService.getProfileInfo()

        // types delegates each strides id to stridesService.measureTypesFor, so the lookup is not
        // stored in the state.
        state.value = ProfileDetailState(
            weight = w,
            height = h,
            birthday = profileInfo.birthday,
            gender = profileInfo.gender,
            types = {
                stridesService.measureTypesFor(it)
            }
        )
    }

    fun selectGender(gender: Gender) {
        // The state is updated first, so the saved ProfileInfo pairs the new gender with the
        // birthday currently held in state.
        state.value = state.value?.copy(
            gender = gender
        )
        state.value?.let {
            profileService.saveProfile(
                ProfileInfo(birthday = it.birthday, gender = gender)
            )
        }
    }

    fun setWeight(number: Float) {
        state.value?.let {
            // Replaces the whole measure list with a single new measure; nothing reaches storage
            // until saveProfile.
            state.value = it.copy(
                weight = it.weight.copy(
                    measures = listOf(
                        MeasureStrides(
                            stridesId = "weight",
                            date = System.currentTimeMillis(),
                            value = number
                        )
                    )
                )
            )
        }
    }

    fun setBirthDay(day: Long, isOnboarding: Boolean) {
        state.value = state.value?.copy(
            birthday = day
        )
        // During onboarding the birthday stays in memory only, until saveProfile writes it.
        if (!isOnboarding) {
            state.value?.let {
                profileService.saveProfile(
                    ProfileInfo(birthday = it.birthday, gender = it.gender)
                )
            }
        }
    }

    fun setHeight(number: Float) {
        state.value?.let {
            state.value = it.copy(
                height = it.height.copy(
                    measures = listOf(
                        MeasureStrides(
                            stridesId = "height",
                            date = System.currentTimeMillis(),
                            value = number
                        )
                    )
                )
            )
        }
    }

    fun saveProfile() {
        vmScope.launch {
            // State is read before switching to the IO dispatcher, so the writes below use this
            // snapshot even if state changes meanwhile.
            val current = state.value
            withContext(Dispatchers.IO) {
                current?.weight?.let {
                    stridesService.createStrides(it)
                }
                current?.height?.let {
                    stridesService.createStrides(it)
                }
                current?.let {
                    profileService.saveProfile(
                        ProfileInfo(birthday = it.birthday, gender = it.gender)
                    )
                }
                stridesService.getStrides()
            }
        }
    }

    fun addWeight(number: Float) {
        // When no weight strides are stored yet, they are created with an empty measure list
        // first, so the measure added next is the only one stored.
        if (stridesService.findStridesById("weight") == null) state.value?.let { stridesService.createStrides(it.weight.copy(measures = listOf())) }
        stridesService.addMeasure(
            stridesId = "weight",
            measure = MeasureStrides(
                stridesId = "weight",
                date = System.currentTimeMillis(),
                value = number,
            )
        )
    }

    fun addHeight(number: Float) {
        // Same creation step as addWeight, for the height strides.
        if (stridesService.findStridesById("height") == null) state.value?.let { stridesService.createStrides(it.height.copy(measures = listOf())) }
        stridesService.addMeasure(
            stridesId = "height",
            measure = MeasureStrides(
                stridesId = "height",
                date = System.currentTimeMillis(),
                value = number,
            )
        )
    }

    data class ProfileDetailState(
        val weight: Strides = Strides.EmptyWeight,
        val height: Strides = Strides.EmptyHeight,
        val birthday: Long = 0L,
        val gender: Gender = Male,
        var types: (String) -> List<MeasuresType> = { listOf() }
    ) {
        // Birthday 0L is the default and counts as unset, so the state is valid only once a
        // birthday is chosen and both strides hold a measure.
        fun isValid(): Boolean {
            return weight.measures.isNotEmpty()
                    && height.measures.isNotEmpty()
                    && birthday != 0L
        }
    }

    /**
     * Only "height" and "weight" are handled; any other id leaves the state unchanged.
     */
    fun selectMeasureType(stridesId: String, measuresType: MeasuresType) {
        state.value?.let {
            if (stridesId == "height") {
                state.value = it.copy(height = it.height.copy(measuresType = measuresType))
            } else if (stridesId == "weight"){
                state.value = it.copy(weight = it.weight.copy(measuresType = measuresType))
            }
        }
    }

}
