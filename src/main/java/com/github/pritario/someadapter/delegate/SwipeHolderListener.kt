/*
 * Lets a view holder be told when a swipe starts and finishes.
 */
package com.github.pritario.someadapter.delegate

interface SwipeHolderListener {

    var onSwipeStarted: (() -> Unit)?

    var onSwipeFinish: (() -> Unit)?

}
