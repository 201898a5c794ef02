/*
 * Collects every added guide fragment from the activity's fragment tree, depth first, on each
 * trigger and refreshes them one after another in the calling coroutine. Only the activity is
 * held, so a guide added after get is still found.
 */
package app.screens

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

/**
 * Reloads the TV guides that an activity shows (the player's guide overlay among them) after the
 * caches were cleared (PlaybackCacheCollector): each added [TvGuideFragment] under the activity's
 * fragments, at any depth, loads its date around its channel again ([TvGuideFragment.refresh]).
 */
class TVGuideRefresher private constructor(private val activity: FragmentActivity) {

    /** Refreshes every TV guide added to the activity now; none shown, nothing happens. */
    suspend fun trigger() {
        for (guide in guides(activity.supportFragmentManager)) {
            guide.refresh()
        }
    }

    private fun guides(manager: FragmentManager): List<TvGuideFragment> =
        manager.fragments.filter(Fragment::isAdded).flatMap { fragment ->
            val nested = guides(fragment.childFragmentManager)
            // A guide comes before the guides nested in its own children; a fragment that is not
            // added is skipped along with its whole subtree.
            if (fragment is TvGuideFragment) listOf(fragment) + nested else nested
        }

    companion object {
        /** The refresher of [activity]'s guides. */
        @JvmStatic
        fun get(activity: FragmentActivity): TVGuideRefresher = TVGuideRefresher(activity)
    }
}
