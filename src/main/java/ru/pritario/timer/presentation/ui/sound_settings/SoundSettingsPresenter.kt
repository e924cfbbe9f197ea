/*
 * Runs the sound settings screen: it loads the saved sound choices through the injected interactor
 * and shows them on the view state. It saves single changes through the same interactor, announces
 * them on the event bus and tracks them in analytics. All Rx subscriptions share one
 * CompositeSubscription, which is cleared when the presenter is destroyed. Injection runs in the
 * constructor, so the interactor and analytics are set before any view attaches.
 */
package ru.pritario.timer.presentation.ui.sound_settings

import analytics.Analytics

import android.content.Context

import com.arellomobile.mvp.InjectViewState
import com.arellomobile.mvp.MvpPresenter

import javax.inject.Inject

import ru.pritario.timer.base.TimerApplication
import ru.pritario.timer.domain.analytics.event.SettingsAnalytics
import ru.pritario.timer.domain.eventbus.Events
import ru.pritario.timer.infrastructure.eventbus.EventBus
import ru.pritario.timer.infrastructure.logger.LoggerFactory
import ru.pritario.timer.presentation.ui.sound_settings.helper.SoundSettingsHelper
import ru.pritario.timer.presentation.ui.sound_settings.interactor.SoundSettingsInteractor
import ru.pritario.timer.presentation.ui.sound_settings.view.SoundSettingsView

import rx.subscriptions.CompositeSubscription

@InjectViewState
class SoundSettingsPresenter : MvpPresenter<SoundSettingsView>() {

    private val logger = LoggerFactory.create(this)

    @Inject
    lateinit var interactor: SoundSettingsInteractor

    @Inject
    lateinit var analytics: Analytics

    /**
     * Collects every subscription the presenter starts, so onDestroy can cancel loads or saves
     * that are still running.
     */
    private val compositeDisposable = CompositeSubscription()

    init {
        // Must run before the first view attaches, since onFirstViewAttach uses the lateinit
        // interactor.
        TimerApplication.component.inject(this)
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Loads once, for the first view only; later views get the result again from the view
        // state.
        getSoundSettings()
    }

    override fun onDestroy() {
        compositeDisposable.clear()
        super.onDestroy()
    }

    /**
     * On failure, the error is logged and the view shows nothing new.
     */
    fun getSoundSettings() {
        compositeDisposable.add(interactor.getSoundSettings()
                .subscribe(
                        { viewState?.showSoundSettings(it) },
                        { logger.error(it.message, it) }
                ))
    }

    fun saveSoundSetting(context: Context, type: Int, soundId: Int) {
        // Announced once saved, so the runner's sound notification reloads the new sounds.
        compositeDisposable.add(interactor.saveSoundSetting(type, soundId)
                .subscribe({ EventBus.send(Events.OnUpdateSoundSettings) }, { }))

        // Tracked right after the save is subscribed, without waiting for it to finish, using
        // names looked up from the context for the type and sound.
        analytics.track(
                SettingsAnalytics.selectSound(
                        SoundSettingsHelper.getSettingsNameByType(context, type),
                        type,
                        soundId,
                        SoundSettingsHelper.getSoundNameById(context, soundId)
                )
        )
    }

}
