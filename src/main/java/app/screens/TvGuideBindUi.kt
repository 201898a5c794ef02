/*
 * Animates the TV guide's loading-more indicator as the view model's flag changes. Showing slides
 * it in from one width to the right while fading in over 200 ms. Hiding waits 400 ms, then slides
 * and fades it out over 200 ms, ending with hideListener. Showing clears the listener, so a hide
 * it overrides leaves the indicator visible.
 */
package app.screens

import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

object TvGuideBindUi {
    suspend fun TvGuideFragment.bindUi() {
        // Only changes in the flag start an animation.
        viewModel.state.map { it.isLoadingMoreIndicatorVisible }.distinctUntilChanged().collect {
            with(binding.loadingIndicator) {
                // Fades and slides in to the shown place in 200 ms.
                val show = {
                    animate()
                        .setDuration(200)
                        .setInterpolator(DecelerateInterpolator())
                        .setListener(null)
                        .setStartDelay(0)
                        .alpha(1f)
                        .translationX(0f)
                        .start()
                }
                if (it) {
                    if (visibility != View.VISIBLE) {
                        // It starts transparent and shifted right by its width: a 120 px wide
                        // indicator starts at translationX 120 and slides to 0.
                        alpha = 0f
                        translationX = width.toFloat()
                        visibility = View.VISIBLE
                        show()
                    } else {
                        // Still visible while a hide waits or runs: turn it back, and the null
                        // listener keeps hideListener from hiding it.
                        show()
                    }
                } else {
                    // An indicator that is not visible needs no hide animation.
                    if (visibility == View.VISIBLE) {
                        animate()
                            .setDuration(200)
                            .setInterpolator(AccelerateInterpolator())
                            .setStartDelay(400)
                            .alpha(0f)
                            .setListener(hideListener)
                            .translationX(width.toFloat())
                            .start()
                    }
                }
            }
        }
    }
}
