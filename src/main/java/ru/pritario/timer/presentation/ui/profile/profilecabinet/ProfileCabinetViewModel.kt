/*
 * Builds the rows of the profile cabinet screen and publishes them through items. An emission from
 * either the strides flow or the profile flow reloads all strides and profile info on the IO
 * dispatcher. setData then switches to Main to assemble the rows.
 */
package ru.pritario.timer.presentation.ui.profile.profilecabinet

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.withContext

import org.slf4j.Logger

import ru.pritario.timer.data.db.SPProvider
import ru.pritario.timer.domain.profile.ProfileInfo
import ru.pritario.timer.domain.profile.ProfileService
import ru.pritario.timer.domain.strides.StridesService
import ru.pritario.timer.domain.strides.model.MeasureStrides
import ru.pritario.timer.domain.strides.model.Strides
import ru.pritario.timer.domain.viewmodel.vmScope
import ru.pritario.timer.infrastructure.logger.LoggerFactory
import ru.pritario.timer.presentation.ui.profile.profilecabinet.adapter.ProfileInfoVo
import ru.pritario.timer.presentation.ui.profile.profilecabinet.adapter.WeightVo
import ru.pritario.timer.presentation.ui.profile.profilecabinet.holder.StridesEmpty
import ru.pritario.timer.presentation.ui.profile.profilecabinet.holder.StridesHeader

class ProfileCabinetViewModel(
        private val stridesService: StridesService,
        private val spProvider: SPProvider,
        private val profileService: ProfileService
) : ViewModel() {

    /**
     * Typed Any because the list mixes view objects, Strides records, and header and empty
     * markers.
     */
    val items = MutableLiveData<List<Any>>()
    private val logger: Logger = LoggerFactory.create(this)

    init {
        merge(stridesService.stridesFlow, profileService.profile)
                .onEach {
                    logger.trace("merged")
                    // The emitted value is ignored. Each emission reloads both sources in full.
                    withContext(Dispatchers.IO) {
                        val list: List<Strides> = stridesService.getStrides()
                        val profile: ProfileInfo = profileService.getProfileInfo()
                        setData(list, profile)
                    }
                }
                .launchIn(vmScope)
    }

    private suspend fun setData(strides: List<Strides>, profile: ProfileInfo) {
        withContext(Dispatchers.Main) {
            // Height and weight are found by fixed ids and shown in the profile rows, not in the
            // strides list.
            val height = strides.find { it.id == "height" }
            val weight = strides.find { it.id == "weight" }

            val list = mutableListOf<Any>()

            // The profile row is always first. Without a height record, Strides.EmptyHeight stands
            // in.
            list.add(ProfileInfoVo(profile, height ?: Strides.EmptyHeight))
            // The weight row needs a real last measure for both records. For example, a weight
            // whose last measure is MeasureStrides.Empty drops the row.
            if (height != null &&
                    height.lastMeasure != MeasureStrides.Empty &&
                    weight != null &&
                    weight.lastMeasure != MeasureStrides.Empty) {
                list.add(WeightVo(weight, height))
            }

            list.add(StridesHeader)

            // This shadows the parameter. The remaining records follow the header, and
            // StridesEmpty is shown when none are left.
            val strides = strides.filter { it.id != "height" && it.id != "weight" }
            if (strides.isNotEmpty()) {
                list.addAll(strides)
            } else {
                list.add(StridesEmpty)
            }

            items.value = list
        }
    }

    /**
     * The measure is stamped with the current time. items changes only if this makes stridesFlow
     * emit.
     */
    fun addMeasure(strides: Strides, value: Float) {
        stridesService.addMeasure(strides.id, MeasureStrides(strides.id, System.currentTimeMillis(), value))
    }

}
