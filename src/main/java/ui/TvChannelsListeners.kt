/*
 * Gives the in-player channel list and its categories panel their listeners. Most functions only
 * wrap a shared listener from app.screens around the fragment it acts on, and pass the case number
 * through where there is one. Two listeners are written out here. One copies each frame of a width
 * animation into the categories panel's layout. The other turns the back key in the categories
 * grid into hiding the menu. None keeps state beyond its fragment.
 */
package ui

import android.animation.ValueAnimator
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import androidx.leanback.widget.BaseGridView
import androidx.leanback.widget.BrowseFrameLayout
import androidx.leanback.widget.OnItemViewClickedListener
import app.screens.CategoryChangeListener
import app.screens.FocusSearchListener
import app.screens.FragmentKeyListener
import app.screens.ItemViewClickHandler
import app.screens.TvChannelCategoriesWidthUpdater
import eu.obvano.tv.fragments.TvChannelCategoriesFragment
import eu.obvano.tv.fragments.TvChannelsFragment

// The listeners of the in-player channel list (TvChannelsFragment). The second argument of some is
// the case of the shared listener they stand for.

/** A click on a channel plays it (ItemViewClickHandler case 4). */
fun ChannelClickListener(fragment: TvChannelsFragment, case: Int): OnItemViewClickedListener =
    ItemViewClickHandler(fragment, case)

/** Choosing a category reloads the channels of that category. */
fun CategorySelectedListener(fragment: TvChannelsFragment): TvChannelCategoriesFragment.CategorySelectionListener =
    CategoryChangeListener(fragment)

/** Opens the menu when focus enters it and closes it when focus returns to the channels. */
fun ChildFocusListener(fragment: TvChannelsFragment): BrowseFrameLayout.OnChildFocusListener =
    FocusSearchListener(fragment)

/** Every key release restarts the menu's auto-hide countdown (FragmentKeyListener case 1). */
fun KeyInterceptListener(fragment: TvChannelsFragment, case: Int): View.OnKeyListener =
    FragmentKeyListener(fragment, case)

/** Animates the width of the categories panel, its background (case 1). */
class BackgroundWidthUpdateListener(
    private val fragment: TvChannelCategoriesFragment,
    @Suppress("unused") private val case: Int,
) : ValueAnimator.AnimatorUpdateListener {
    // Runs once per frame, and the animator must produce Int values (as from ValueAnimator.ofInt),
    // or the cast below throws.
    override fun onAnimationUpdate(animation: ValueAnimator) {
        // Before the view exists or after it is destroyed, the frame is skipped and the animation
        // goes on.
        val panel = fragment.view ?: return
        val params: ViewGroup.LayoutParams = panel.layoutParams ?: return
        params.width = animation.animatedValue as Int
        // Setting the params back calls requestLayout; changing the width field alone would not
        // lay the panel out again.
        panel.layoutParams = params
    }
}

/** Animates the width of the category headers. */
fun HeadersWidthUpdateListener(fragment: TvChannelCategoriesFragment): ValueAnimator.AnimatorUpdateListener =
    TvChannelCategoriesWidthUpdater(fragment)

/** Back in the categories menu closes it and leaves focus on the channels (case 3). */
class MenuKeyListener(
    private val fragment: TvChannelsFragment,
    @Suppress("unused") private val case: Int,
) : BaseGridView.OnUnhandledKeyListener {
    override fun onUnhandledKey(event: KeyEvent): Boolean {
        // Any other key returns false and goes on to the usual dispatch.
        if (event.keyCode != KeyEvent.KEYCODE_BACK) return false
        // Down and up are both taken, so the back press does not also leave the screen.
        if (event.action == KeyEvent.ACTION_UP) fragment.setMenuVisibility(false)
        return true
    }
}
