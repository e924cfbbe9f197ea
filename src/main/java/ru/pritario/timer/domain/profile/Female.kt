/*
 * A Gender value; it is a singleton, so it can be compared by identity.
 */
package ru.pritario.timer.domain.profile

object Female : Gender()
