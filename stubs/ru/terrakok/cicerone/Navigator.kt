// Stand-in for Cicerone 5's Navigator: applies navigation commands to the screen.
package ru.terrakok.cicerone

import ru.terrakok.cicerone.commands.Command

interface Navigator {

    fun applyCommands(commands: Array<out Command>)
}
