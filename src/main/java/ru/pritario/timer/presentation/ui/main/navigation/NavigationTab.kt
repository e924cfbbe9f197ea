/*
 * Lists the two bottom-bar tabs; each supplies its menu item id, a position number and the
 * fragment tag the Navigator uses in the child fragment manager. The number drives animation
 * direction and getTabByNumber, and the tag drives fragment lookup and creation.
 */
package ru.pritario.timer.presentation.ui.main.navigation

import ru.pritario.timer.R

const val TAG_MAIN = "tag_main"
const val TAG_PROFILE = "tag_profile"

enum class NavigationTab {

    MAIN {
        override val id: Int
            get() = R.id.main

        override val number: Int
            get() = 0

        override val tag: String
            get() = TAG_MAIN
    },
    PROFILE {
        override val id: Int
            get() = R.id.profile

        override val number: Int
            get() = 1

        override val tag: String
            get() = TAG_PROFILE
    };

    abstract val id: Int
    abstract val number: Int
    abstract val tag: String

    companion object {

        /**
         * Unknown tags fall back to MAIN.
         */
        fun getTabByTag(tag: String): NavigationTab {
            return when (tag) {
                TAG_MAIN -> MAIN
                TAG_PROFILE -> PROFILE
                else -> MAIN
            }
        }

        /**
         * Any number other than 0 or 1 throws IllegalArgumentException.
         */
        fun getTabByNumber(number: Int): NavigationTab {
            return when (number) {
                0 -> MAIN
                1 -> PROFILE
                else -> throw IllegalArgumentException("new tab")
            }
        }
    }
}
