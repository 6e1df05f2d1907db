/*
 * Runs the callback on each frame whose animated value exactly equals endValue, without touching
 * the view.
 */
package app.image.callback

import android.animation.ValueAnimator

class ShowOnEndListener(private val endValue: Float, private val callback: () -> Unit) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        if (animation.animatedValue == endValue) {
            callback()
        }
    }
}
