/*
 * Resizes one of two screens as a ValueAnimator runs: with kind 0, the main menu's grid view, and
 * otherwise the channel categories panel's root. Each frame reads the animated value as an Int and
 * writes it as the layout width.
 */
package app.screens

import android.animation.ValueAnimator
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.Fragment
import eu.obvano.tv.fragments.MainMenuFragment
import eu.obvano.tv.fragments.TvChannelCategoriesFragment

internal class MenuWidthAnimationListener(
    private val fragment: Fragment,
    private val kind: Int
) : ValueAnimator.AnimatorUpdateListener {
    /** Drives the width of the main menu's entries. */
    constructor(fragment: MainMenuFragment) : this(fragment, 0)

    override fun onAnimationUpdate(animation: ValueAnimator) {
        // kind 0 drives the main menu, any other value the categories panel
        when (kind) {
            0 -> (fragment as MainMenuFragment).run {
                // Frames that arrive while the grid fragment has no view are ignored.
                gridFragment.view?.updateLayoutParams<ViewGroup.LayoutParams> { width = animation.animatedValue as Int }
            }

            else -> (fragment as TvChannelCategoriesFragment).run {
                val root = binding.root
                // Assigning the params back, rather than only changing them in place, makes the
                // root lay itself out again.
                root.layoutParams = binding.root.layoutParams?.apply { width = animation.animatedValue as Int }
            }
        }
    }
}
