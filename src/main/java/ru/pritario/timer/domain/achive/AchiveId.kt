/*
 * String keys for each achievement, used as stored record ids and to look up display data.
 */
package ru.pritario.timer.domain.achive

object AchiveId {
    const val SHARE_PHOTO = "share_photo"
    const val PURCHASE_PROGRAM = "purchase_program"
    const val PROGRAM_COMPLETE = "program_complete"
    const val STRIDES_COMPLETE = "strides_complete"
}
