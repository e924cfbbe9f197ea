/*
 * Application that builds the Dagger AppComponent at start and exposes it statically, along with a
 * lazily created editor subcomponent. onCreate must run before component is read, or the read
 * throws. After building the graph, onCreate sets up logging and notification channels. It then
 * applies night mode from saved settings and starts the two analytics SDKs.
 */
package ru.pritario.timer.base

import android.app.Application
import com.amplitude.api.Amplitude
import com.yandex.metrica.YandexMetrica
import com.yandex.metrica.YandexMetricaConfig
import ru.pritario.timer.R
import ru.pritario.timer.data.db.SPProvider
import ru.pritario.timer.di.AppComponent
import ru.pritario.timer.di.DaggerAppComponent
import ru.pritario.timer.di.editor.WorkoutEditorComponent
import ru.pritario.timer.di.editor.WorkoutEditorModule
import ru.pritario.timer.di.module.AppModule
import ru.pritario.timer.domain.notification.NotificationChannelProvider
import ru.pritario.timer.infrastructure.android.NightHelper
import ru.pritario.timer.infrastructure.logger.LoggerConfiguration

class TimerApplication : Application() {

    companion object {

        /**
         * Set in onCreate; reading it before then throws UninitializedPropertyAccessException.
         */
        lateinit var instance: TimerApplication
            private set

        /**
         * Null until onCreate; component throws while it is null.
         */
        private var appComponent: AppComponent? = null

        private var editorComponent: WorkoutEditorComponent? = null

        /**
         * JvmName lets Java call component() directly; getComponent below returns the same graph
         * under the usual getter name.
         */
        @get:JvmName("component")
        val component: AppComponent
            get() = appComponent ?: throw IllegalStateException("TimerApplication is not created")

        fun getComponent(): AppComponent = component

        /**
         * One editor component for the app, so the editor screens share its bindings.
         */
        fun workoutEditorComponent(): WorkoutEditorComponent =
            editorComponent ?: component.plusWorkoutEditorComponent(WorkoutEditorModule())
                .also { editorComponent = it }
    }

    override fun onCreate() {
        super.onCreate()
        instance = this
        // Cleared so the next workoutEditorComponent call builds the editor component from the new
        // AppComponent.
        editorComponent = null
        appComponent = DaggerAppComponent.builder()
            .appModule(AppModule(this))
            .build()
        LoggerConfiguration.config()
        NotificationChannelProvider.initChannels(this)
        // Night mode is applied here, before any activity starts, so the first screen already uses
        // the saved theme.
        NightHelper.applyNightMode(SPProvider(this).isNightModeEnable())
        // The analytics consumers (AnalyticsProvider) send to these two SDKs, which take no event
        // before they are started with the app's keys.
        YandexMetrica.activate(this, YandexMetricaConfig.newConfigBuilder(getString(R.string.yandex_metrica_api_key)).build())
        Amplitude.getInstance().initialize(this, getString(R.string.amplitude_api_key))
    }
}
