// Stand-in for Cicerone 5's Screen: a navigation target named by its key.
package ru.terrakok.cicerone

abstract class Screen {

    var screenKey: String = javaClass.canonicalName ?: javaClass.name
        protected set
}
