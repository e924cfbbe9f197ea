package ru.pritario.timer.domain.analytics

/**
 * Event names used by the old event classes; the same strings as the Events enums.
 */
const val ACHIVE_OPEN = "achive_open"
const val BLE_CONNECTED = "bluetooth_connected"
const val OPEN_LINK = "open_link"
const val OPEN_SCREEN = "open_screen"
const val PROGRAM_CLICK_SHARE = "program_click_share"
const val PROGRAM_DAY_CLICK_WORKOUT = "program_day_click_workout"
const val PROGRAM_OPEN_CLICK_PURCHASE = "program_open_click_purchase"
const val PROGRAM_OPEN_PURCHASE_FAILED = "program_open_purchase_failed"
const val PROGRAM_OPEN_PURCHASE_SUCCESS = "program_open_purchase_success"
