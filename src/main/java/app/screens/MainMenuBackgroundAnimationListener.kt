/*
 * Resizes the main menu's background view to each Int value a ValueAnimator produces, frame by
 * frame.
 */
package app.screens

import android.animation.ValueAnimator
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import eu.obvano.tv.fragments.MainMenuFragment

internal class MainMenuBackgroundAnimationListener(private val fragment: MainMenuFragment) :
    ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        fragment.binding.viewBackground.updateLayoutParams<ViewGroup.LayoutParams> {
            // The cast throws unless the animator yields Ints, as one made by ValueAnimator.ofInt
            // does.
            width = animation.animatedValue as Int
        }
    }
}
