/*
 * Animator listener that applies each animated Int value as the grid view's width, then reassigns
 * the layout params so the view lays out again; a missing view is skipped.
 */
package app.screens

import android.animation.ValueAnimator
import android.view.ViewGroup
import eu.obvano.tv.fragments.TvChannelCategoriesFragment

internal class TvChannelCategoriesWidthUpdater(
    private val fragment: TvChannelCategoriesFragment
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val params = fragment.gridFragment.view?.layoutParams?.apply {
            width = animation.animatedValue as Int
        }
        fragment.gridFragment.view?.layoutParams = params
    }
}
