/*
 * Dagger module that binds RouteTrackingService as a singleton RouteTrackingServiceImpl driven by
 * a LocationHandlerImpl built from the application, so all route tracking shares one handler.
 */
package ru.pritario.timer.di.module

import android.app.Application
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import ru.pritario.timer.domain.location.RouteTrackingService
import ru.pritario.timer.domain.location.RouteTrackingServiceImpl
import ru.pritario.timer.infrastructure.location.LocationHandlerImpl

@Module
class LocationModule {

    @Provides
    @Singleton
    fun provideLocationService(
        app: Application
    ): RouteTrackingService = RouteTrackingServiceImpl(
        LocationHandlerImpl(app)
    )
}
