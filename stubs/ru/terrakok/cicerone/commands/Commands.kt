// Stand-in for Cicerone 5's commands: Command, Forward, Replace, Back, BackTo.
package ru.terrakok.cicerone.commands

import ru.terrakok.cicerone.Screen

interface Command

class Forward(val screen: Screen) : Command

class Replace(val screen: Screen) : Command

class Back : Command

class BackTo(val screen: Screen?) : Command
