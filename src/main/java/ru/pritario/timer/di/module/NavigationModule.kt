/*
 * Dagger module that creates one Cicerone instance and exposes its Router and NavigatorHolder as
 * singletons.
 */
package ru.pritario.timer.di.module

import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import ru.terrakok.cicerone.Cicerone
import ru.terrakok.cicerone.NavigatorHolder
import ru.terrakok.cicerone.Router

@Module
class NavigationModule {

    @Provides
    @Singleton
    fun provideCicerone(): Cicerone<Router> {
        return Cicerone.create()
    }

    @Provides
    @Singleton
    fun provideNavigatorHolder(cicerone: Cicerone<Router>): NavigatorHolder {
        return cicerone.navigatorHolder
    }

    /**
     * Sharing one Cicerone lets this Router's commands reach whichever navigator is set on the
     * holder.
     */
    @Provides
    @Singleton
    fun provide(cicerone: Cicerone<Router>): Router {
        return cicerone.router
    }
}
