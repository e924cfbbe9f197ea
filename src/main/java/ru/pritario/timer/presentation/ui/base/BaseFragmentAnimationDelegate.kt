/*
 * Loads fragment transition animations for a fixed set of resource ids and returns null for all
 * others, so the caller can fall back to default handling.
 */
package ru.pritario.timer.presentation.ui.base

import android.animation.Animator
import android.animation.AnimatorInflater
import android.content.Context
import android.view.animation.Animation
import android.view.animation.AnimationUtils

import ru.pritario.timer.R

interface BaseFragmentAnimationDelegate {

    /**
     * Only the two slight_fade animator ids are loaded; the listener attached to each has empty
     * callbacks, so it changes nothing about playback.
     */
    fun getAnimator(context: Context, nextAnim: Int, enter: Boolean): Animator? {
        return when (nextAnim) {
            R.animator.slight_fade_in,
            R.animator.slight_fade_out -> {
                AnimatorInflater.loadAnimator(context, nextAnim).also { anim ->
                    anim.addListener(object : Animator.AnimatorListener {
                        override fun onAnimationStart(animation: Animator) {
                        }

                        override fun onAnimationEnd(animation: Animator) {
                        }

                        override fun onAnimationCancel(animation: Animator) {
                        }

                        override fun onAnimationRepeat(animation: Animator) {
                        }

                    })
                }
            }
            else -> {
                null
            }
        }
    }

    /**
     * Accepts the slide and to_left/to_right view animation ids and loads them with
     * AnimationUtils; any other id, including 0 when no animation was requested, yields null.
     */
    fun getAnimation(context: Context, nextAnim: Int, enter: Boolean): Animation? {
        return when (nextAnim) {
            R.anim.slide_down2,
            R.anim.slide_up2,
            R.anim.to_left_in,
            R.anim.to_left_out,
            R.anim.to_right_in,
            R.anim.to_right_out -> {
                AnimationUtils.loadAnimation(context, nextAnim).also { anim ->
                    anim.setAnimationListener(object : Animation.AnimationListener {
                        override fun onAnimationRepeat(animation: Animation) {
                        }

                        override fun onAnimationEnd(animation: Animation) {
                        }

                        override fun onAnimationStart(animation: Animation) {
                        }
                    })
                }
            }
            else -> {
                null
            }
        }
    }

}
