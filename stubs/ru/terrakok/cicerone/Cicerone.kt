// Stand-in for Cicerone 5's Cicerone: one router and the holder that its commands go through.
package ru.terrakok.cicerone

class Cicerone<T : Router> private constructor(val router: T) {

    val navigatorHolder: NavigatorHolder
        get() = router.commandBuffer

    companion object {
        @JvmStatic
        fun create(): Cicerone<Router> = Cicerone(Router())

        @JvmStatic
        fun <T : Router> create(customRouter: T): Cicerone<T> = Cicerone(customRouter)
    }
}
