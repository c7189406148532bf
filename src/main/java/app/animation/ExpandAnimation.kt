package app.animation

import android.view.View
import android.view.animation.Animation
import android.view.animation.Transformation

/** Animates a view's height from one value to another. */
class ExpandAnimation(private val view: View, private val fromHeight: Int, private val toHeight: Int) : Animation() {
    override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
        view.layoutParams.height = (fromHeight + (toHeight - fromHeight) * interpolatedTime).toInt()
        view.requestLayout()
    }

    override fun willChangeBounds() = true
}
