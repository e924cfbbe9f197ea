/*
 * Reports the outcome of an enable or disable request, with a message on error.
 */
package ru.pritario.timer.domain.integration

interface IntegrationCallback {

    fun onSuccess()
    fun onError(msg: String)
}
