/*
 * A Gender value that also serves as the default in ProfileInfo.Empty.
 */
package ru.pritario.timer.domain.profile

object Male : Gender()
