/*
 * Maps each selectable sound to the integer id it is stored under; ids follow no order.
 */
package ru.pritario.timer.presentation.ui.sound_settings

enum class Sounds(val id: Int) {
    SOUND_DISABLE_ID(0),
    SOUND_ENABLE_ID(1),
    WHISTLE(26),
    WHISTLE_2(261),
    GONG(27),
    BEEP(12),
    BEEP2(13),
    BEEP_DOUBLE(16),
    WHISTLE_SHORT(17),
    POOM(18),
    POOM_DOUBLE(30),
    TRTRTR(19),
    SIGNAL(20),
    SIGNAL_2(33),
    SIGNAL_3(34),
    GAME_OTHER(21),
    COUNTDOWN_10(22),
    COUNTDOWN_3(23),
    COUNTDOWN_2(24),
    COUNTDOWN_1(25),
    DOOR(14),
    GONG_TRIPLE(28),
    GONG_DOUBLE(29);

    companion object {
        /**
         * Uses first, so an id with no matching entry throws NoSuchElementException.
         */
        fun from(findValue: Int): Sounds = Sounds.values().first { it.id == findValue }
    }
}
