/*
 * On each animation frame whose value exactly equals endValue, this sets the view to GONE and then
 * invokes the callback.
 */
package app.image.callback

import android.animation.ValueAnimator
import android.view.View

class HideOnEndListener(private val view: View, private val endValue: Float, private val callback: () -> Unit) :
    ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val value = animation.animatedValue
        if (value == endValue) {
            view.visibility = View.GONE
            callback()
        }
    }

}
