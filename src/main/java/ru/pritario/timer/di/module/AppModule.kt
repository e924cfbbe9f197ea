/*
 * Dagger module that binds app-wide infrastructure: the application as both Application and
 * Context, the coroutine dispatcher, the Realm database, billing, resources, preferences, the
 * program and remote-config sources, the workout constructor store and analytics. Bindings marked
 * @Singleton are built once per component and shared, and the rest are rebuilt on every injection.
 * Bindings feed one another through Dagger. The Application bound here is the argument for the
 * database, resource reader, billing, preference and program providers, and the Dispatcher feeds
 * WorkoutConstructorStore.
 */
package ru.pritario.timer.di.module

import analytics.Analytics
import android.app.Application
import android.content.Context
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import org.solovyev.android.checkout.Billing
import ru.pritario.core.resource.ResourceReader
import ru.pritario.timer.R
import ru.pritario.timer.base.TimerApplication
import ru.pritario.timer.data.datasource.ProgramProvider
import ru.pritario.timer.data.datasource.ProgramProviderImpl
import ru.pritario.timer.data.datasource.ResStorage
import ru.pritario.timer.data.datasource.ResStorageImpl
import ru.pritario.timer.data.db.AndroidResourceReader
import ru.pritario.timer.data.db.AppDB
import ru.pritario.timer.data.db.DBPreset
import ru.pritario.timer.data.db.FBRemoteConfig
import ru.pritario.timer.data.db.RealmAppDB
import ru.pritario.timer.data.db.RemoteConfig
import ru.pritario.timer.data.db.SPProvider
import ru.pritario.timer.domain.analytics.AnalyticsProvider
import ru.pritario.timer.domain.label.LabelService
import ru.pritario.timer.domain.model.Language
import ru.pritario.timer.domain.model.languageProvider
import ru.pritario.timer.domain.workout.WorkoutService
import ru.pritario.timer.domain.workoutconstructor.WorkoutConstructorStore
import ru.pritario.timer.infrastructure.coroutines.dispatchers.DefaultCoroutinesDispatcher
import ru.pritario.timer.infrastructure.coroutines.dispatchers.Dispatcher

@Module
class AppModule(application: TimerApplication) {

    /**
     * Held as Application so the same object backs both the Application and the Context bindings.
     */
    val application: Application = application

    @Provides
    @Singleton
    fun provideApplication(): Application = application

    @Provides
    @Singleton
    fun provideContext(): Context = application

    @Provides
    @Singleton
    fun provideDispatcher(): Dispatcher = DefaultCoroutinesDispatcher()

    @Provides
    @Singleton
    fun provideAppDB(application: Application): AppDB = RealmAppDB(application)

    /**
     * Unscoped: each injection gets a new AndroidResourceReader over the app resources and package
     * name.
     */
    @Provides
    fun provideResourceReader(application: Application): ResourceReader = AndroidResourceReader(application.resources, application.packageName)

    /**
     * DBPreset mixes resource, preference and service dependencies; WorkoutService and
     * LabelService come from the domain bindings, so each new DBPreset wraps those shared
     * singletons.
     */
    @Provides
    fun provideDbPreset(resourceReader: ResourceReader, spProvider: SPProvider, workoutService: WorkoutService, labelService: LabelService) = DBPreset(resourceReader, spProvider, workoutService, labelService)

    @Provides
    @Singleton
    fun provideBilling(application: Application) = Billing(application, object : Billing.DefaultConfiguration() {
        // The license key is split between code and a string resource
        override fun getPublicKey(): String = "YOUR_PLAY_LICENSE_KEY_PART" + application.getString(R.string.buf)
    })

    @Provides
    fun provideResStorage(context: Context): ResStorage = ResStorageImpl(context)

    @Provides
    fun providePref(application: Application): SPProvider = SPProvider(application)

    @Provides
    fun provideProgram(application: Application): ProgramProvider = ProgramProviderImpl(application)

    @Provides
    fun provideRemoteConfig(): RemoteConfig = FBRemoteConfig()

    fun provideLanguage(application: Application): Language = languageProvider(application)

    @Provides
    @Singleton
    fun provideEditorService(dispatcher: Dispatcher): WorkoutConstructorStore {
        return WorkoutConstructorStore(
            dispatcher
        )
    }

    @Provides
    @Singleton
    fun provideAnalytics(context: Context): Analytics {
        return AnalyticsProvider.provide()
    }

}
