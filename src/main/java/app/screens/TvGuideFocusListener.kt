/*
 * Lets the guide's frame layout claim incoming focus only when a cell position has been saved.
 */
package app.screens

import android.graphics.Rect
import android.view.View
import androidx.leanback.widget.BrowseFrameLayout

/**
 * Focus entering the TV guide from outside (the menu, a closed overlay) goes back to the cell the
 * guide last saved (see TvGuideFragment.selectedPosition); with no saved cell the default focus
 * search runs.
 */
class TvGuideFocusListener(private val fragment: TvGuideFragment) : BrowseFrameLayout.OnChildFocusListener {

    override fun onRequestFocusInDescendants(direction: Int, previouslyFocusedRect: Rect?): Boolean {
        // -1 means no saved cell; returning false lets the frame layout's default search place
        // focus.
        if (fragment.selectedPosition == -1) {
            return false
        }
        // The layout manager focuses the cell once it has laid it out.
        TvGuideFragment.scrollToSelection(fragment)
        return true
    }

    override fun onRequestChildFocus(child: View?, focused: View?) {
    }
}
