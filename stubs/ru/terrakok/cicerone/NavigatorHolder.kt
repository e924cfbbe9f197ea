// Stand-in for Cicerone 5's NavigatorHolder: where an activity attaches its navigator.
package ru.terrakok.cicerone

interface NavigatorHolder {

    fun setNavigator(navigator: Navigator)

    fun removeNavigator()
}
