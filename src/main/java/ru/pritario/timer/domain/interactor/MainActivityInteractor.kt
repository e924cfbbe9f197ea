/*
 * Serves the main screen by turning a remote config refresh into a Single that reports whether it
 * succeeded. It also applies a list of purchased product ids by opening the matching catalog
 * programs and setting the pro flag.
 */
package ru.pritario.timer.domain.interactor

import javax.inject.Inject
import ru.pritario.timer.data.AppSettingsRepository
import ru.pritario.timer.data.db.RemoteConfig
import ru.pritario.timer.data.db.SPProvider
import ru.pritario.timer.domain.achive.AchiveService
import ru.pritario.timer.domain.programs.ProgramService
import ru.pritario.timer.presentation.base.BaseInteractor
import rx.Completable
import rx.Single

class MainActivityInteractor @Inject constructor(
    private val remoteConfig: RemoteConfig,
    val sp: SPProvider,
    private val settingsRepository: AppSettingsRepository,
    private val programService: ProgramService,
    private val achiveService: AchiveService
) : BaseInteractor() {


    /**
     * The listener is registered before update is called, so a result delivered during update is
     * still seen. Each callback emits once and then removes itself, and a failed refresh arrives
     * as false rather than as an error.
     */
    private fun updateRemoteConfig(remoteConfig: RemoteConfig): Single<Boolean> {
        return Single.create<Boolean> { subscriber ->
            remoteConfig.addConfigListener(object : RemoteConfig.ConfigListener {
                override fun onConfigUpdateSuccess() {
                    subscriber.onSuccess(true)
                    remoteConfig.removeListener(this)
                }

                override fun onConfigUpdateFail() {
                    subscriber.onSuccess(false)
                    remoteConfig.removeListener(this)
                }
            })
            remoteConfig.update()
        }
    }

    /**
     * Only skus that equal a catalog program's price id are opened: skus [a, pro, x] against
     * catalog ids [a, b] open just a. The pro flag is set on every call, to false when "pro" is
     * absent.
     */
    fun openPurchases(skuList: List<String>): Completable {
        return completable {
            val ids = programService.getCatalog().map { it.info.price.id }
            val list = skuList.filter { ids.contains(it) }
            programService.openPrograms(list)
            if (skuList.contains("pro")) {
                settingsRepository.openPro()
            } else {
                settingsRepository.openPro(false)
            }
        }
    }
}
