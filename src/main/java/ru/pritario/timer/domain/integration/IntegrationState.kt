/*
 * Whether an integration is connected, disconnected or has failed.
 */
package ru.pritario.timer.domain.integration

enum class IntegrationState {
    CONNECTED, DISCONNECTED, ERROR
}
