/*
 * Declares a service class that currently has no members or state.
 */
package ru.pritario.timer.domain.checkmylevel

class CheckMyLevelService {
}
