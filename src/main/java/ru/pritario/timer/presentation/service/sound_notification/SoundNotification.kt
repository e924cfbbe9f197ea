/*
 * Turns timer callbacks into sound, speech and vibration. A map from each cue type to its chosen
 * Sounds value drives everything. applySettings swaps that map in and preloads the clips it names
 * into a SoundPool, and play then only plays samples whose loading has finished. The map starts
 * from defaults and is reread on construction and on each OnUpdateSoundSettings event. onDestroy
 * stops further reloads, releases the pool and shuts down speech.
 */
package ru.pritario.timer.presentation.service.sound_notification

import android.content.Context
import android.media.AudioAttributes
import android.media.SoundPool
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.speech.tts.TextToSpeech
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.launchIn
import ru.pritario.core.common.sound.SoundListener
import ru.pritario.timer.base.TimerApplication
import ru.pritario.timer.data.db.SPProvider
import ru.pritario.timer.domain.eventbus.Events
import ru.pritario.timer.infrastructure.eventbus.EventBus
import ru.pritario.timer.infrastructure.logger.LoggerFactory
import ru.pritario.timer.presentation.ui.sound_settings.SettingsConstants
import ru.pritario.timer.presentation.ui.sound_settings.Sounds
import ru.pritario.timer.presentation.ui.sound_settings.helper.SoundSettingsHelper
import ru.pritario.timer.presentation.ui.sound_settings.interactor.SoundSettingsInteractor
import ru.pritario.timer.presentation.ui.sound_settings.vo.SoundSettingVO
import rx.Subscription

/**
 * Plays the workout cues chosen in the sound settings: a clip per cue, the spoken 10/3/2/1
 * countdown, the interval name through text-to-speech, and a vibration when it is enabled.
 */
class SoundNotification(private val context: Context) : SoundListener {

    @Inject
    lateinit var sp: SPProvider

    @Inject
    lateinit var interactor: SoundSettingsInteractor

    private val logger = LoggerFactory.create(this)

    /**
     * Starts from defaults so cues can sound before the stored settings have been read.
     */
    private var settings: Map<Int, Sounds> = SoundSettingsHelper.getDefaultSettings().toMap()

    /**
     * With two streams at most, a third overlapping play makes SoundPool stop one that is already
     * sounding.
     */
    private val soundPool: SoundPool = SoundPool.Builder()
        .setMaxStreams(2)
        .setAudioAttributes(
            AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_ASSISTANCE_SONIFICATION)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .build()
        )
        .build()

    /**
     * Raw resource id to SoundPool sample id, and the samples whose loading has finished; a sample
     * still loading is skipped rather than played late.
     */
    private val samples = ConcurrentHashMap<Int, Int>()
    private val loadedSamples: MutableSet<Int> = Collections.synchronizedSet(mutableSetOf())

    private var tts: TextToSpeech? = null
    private var ttsReady = false

    private val scope = MainScope()
    private var settingsSubscription: Subscription? = null
    private var destroyed = false

    init {
        // Injection must come before onUpdate below, which reads interactor; sp is read later on
        // every vibrate.
        TimerApplication.component.inject(this)
        // A status of 0 means the load succeeded. A failed clip never enters loadedSamples, so it
        // stays silent.
        soundPool.setOnLoadCompleteListener { _, sampleId, status ->
            if (status == 0) loadedSamples.add(sampleId)
        }
        applySettings(settings)
        onUpdate()
        // Collected in scope, so the cancel in onDestroy ends it.
        EventBus.subscribe<Events.OnUpdateSoundSettings> { onUpdate() }.launchIn(scope)
    }

    /**
     * Reads the stored settings again and loads the clips they name.
     */
    override fun onUpdate() {
        if (destroyed) return
        // Drops a read still in flight, so an older result cannot land after a newer one.
        settingsSubscription?.unsubscribe()
        settingsSubscription = interactor.getSoundSettings().subscribe(
            { applySettings(it.toMap()) },
            { logger.error("can't read sound settings", it) }
        )
    }

    override fun onDestroy() {
        // Set first, so calls arriving after teardown return early instead of touching the
        // released pool or speech engine.
        destroyed = true
        settingsSubscription?.unsubscribe()
        scope.cancel()
        soundPool.release()
        tts?.shutdown()
        tts = null
    }

    override fun onChangeExBeep() {
        play(settings[SettingsConstants.SOUND_CHANGE_TYPE])
        vibrate(CUE_VIBRATION_MS)
    }

    override fun onRestBeep() {
        play(settings[SettingsConstants.SOUND_REST_TYPE])
        vibrate(CUE_VIBRATION_MS)
    }

    override fun onFinishBeep() {
        play(settings[SettingsConstants.SOUND_FINISH_TYPE])
        vibrate(FINISH_VIBRATION_MS)
    }

    override fun onBeep10() {
        // Unlike 3, 2 and 1, the ten-second cue has no clip fallback, so it is silent when a clip
        // is chosen for the countdown.
        if (isCountdownVoice()) play(Sounds.COUNTDOWN_10)
    }

    override fun onBeep3() = countdown(Sounds.COUNTDOWN_3)

    override fun onBeep2() = countdown(Sounds.COUNTDOWN_2)

    override fun onBeep1() = countdown(Sounds.COUNTDOWN_1)

    override fun onSayIntervalName(name: String) {
        if (destroyed || !isTtsEnabled() || name.isBlank()) return
        val tts = tts
        if (tts != null && ttsReady) {
            // QUEUE_FLUSH cuts off a name still being spoken, so the newest interval is the one
            // announced.
            tts.speak(name, TextToSpeech.QUEUE_FLUSH, null, UTTERANCE_ID)
        }
    }

    /**
     * The voice option says the number; a chosen clip sounds at 3, 2 and 1 seconds left.
     */
    private fun countdown(voice: Sounds) {
        if (isCountdownVoice()) {
            play(voice)
        } else {
            // A missing setting gives null here, and play ignores null.
            play(settings[SettingsConstants.SOUND_COUNTDOWN_TYPE])
        }
    }

    /**
     * A missing countdown setting is null, which is not in voiceCountdown, so countdown takes the
     * clip branch and plays nothing.
     */
    private fun isCountdownVoice(): Boolean = settings[SettingsConstants.SOUND_COUNTDOWN_TYPE] in voiceCountdown

    private fun isTtsEnabled(): Boolean = settings[SettingsConstants.SOUND_TTS_TYPE] == Sounds.SOUND_ENABLE_ID

    private fun applySettings(newSettings: Map<Int, Sounds>) {
        if (destroyed) return
        settings = newSettings
        newSettings.values.forEach { load(it) }
        // The spoken numbers are not setting values themselves, so they are preloaded here
        // whenever the voice option is on.
        if (isCountdownVoice()) voiceCountdown.forEach { load(it) }
        // The engine is created once and kept even if speech is later turned off. ttsReady stays
        // false until the init callback reports success.
        if (isTtsEnabled() && tts == null) {
            tts = TextToSpeech(context) { status ->
                ttsReady = status == TextToSpeech.SUCCESS
                logger.trace("tts init status=$status")
            }
        }
    }

    private fun load(sound: Sounds) {
        val res = SoundSettingsHelper.getSoundRes(sound) ?: return
        // getOrPut requests each resource only once; a clip already requested keeps its sample id.
        samples.getOrPut(res) { soundPool.load(context, res, 1) }
    }

    private fun play(sound: Sounds?) {
        if (destroyed || sound == null) return
        val res = SoundSettingsHelper.getSoundRes(sound) ?: return
        val sampleId = samples[res]
        // The first play of a clip that was never requested only starts its load and is silent; a
        // later call can play it.
        if (sampleId == null) {
            load(sound)
            return
        }
        if (sampleId in loadedSamples) {
            // Plays at full volume on both channels, priority 1, with no loop and at normal rate.
            soundPool.play(sampleId, 1f, 1f, 1, 0, 1f)
        }
    }

    @Suppress("DEPRECATION")
    private fun vibrate(millis: Long) {
        // Skips when vibration is off in prefs, when no Vibrator service is available, or when the
        // device has none.
        if (!sp.isVibrateEnable()) return
        val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator ?: return
        if (!vibrator.hasVibrator()) return
        // VibrationEffect exists only from API 26; older devices use the deprecated duration
        // overload.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffect.createOneShot(millis, VibrationEffect.DEFAULT_AMPLITUDE))
        } else {
            vibrator.vibrate(millis)
        }
    }

    private fun List<SoundSettingVO>.toMap(): Map<Int, Sounds> = associate { it.type to it.sound }

    companion object {
        private const val UTTERANCE_ID = "interval_name"
        private const val CUE_VIBRATION_MS = 300L
        private const val FINISH_VIBRATION_MS = 1000L

        /**
         * SOUND_ENABLE_ID is the stored default and COUNTDOWN_10 the option the selector lists;
         * both mean the spoken countdown.
         */
        private val voiceCountdown = setOf(
            Sounds.SOUND_ENABLE_ID,
            Sounds.COUNTDOWN_10,
            Sounds.COUNTDOWN_3,
            Sounds.COUNTDOWN_2,
            Sounds.COUNTDOWN_1
        )
    }
}
