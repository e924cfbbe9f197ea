// Stand-in for Cicerone 5's CommandBuffer: keeps commands while no navigator is set.
package ru.terrakok.cicerone

import ru.terrakok.cicerone.commands.Command

internal class CommandBuffer : NavigatorHolder {

    private var navigator: Navigator? = null
    private val pendingCommands = ArrayDeque<Array<out Command>>()

    override fun setNavigator(navigator: Navigator) {
        this.navigator = navigator
        while (pendingCommands.isNotEmpty()) {
            val current = this.navigator ?: return
            current.applyCommands(pendingCommands.removeFirst())
        }
    }

    override fun removeNavigator() {
        navigator = null
    }

    fun executeCommands(commands: Array<out Command>) {
        val current = navigator
        if (current != null) {
            current.applyCommands(commands)
        } else {
            pendingCommands.addLast(commands)
        }
    }
}
