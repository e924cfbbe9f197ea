/*
 * Sink for text output, so callers need not know where strings go.
 */
package ru.pritario.timer.infrastructure.android.file

interface Writer {

    fun write(string: String)

}
