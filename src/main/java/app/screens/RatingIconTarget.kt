/*
 * All three Coil callbacks go through one show method, so start, error and success each replace
 * the icon and rebind the row in the same way.
 */
package app.screens

import android.graphics.drawable.Drawable
import coil.target.Target
import eu.obvano.tv.fragments.PlaybackFragment

/**
 * The Coil target of the player's rating icon (PlaybackStateCollector): the loaded drawable becomes
 * the glue's rating icon, drawn beside the subtitle, and the controls row is rebound. The placeholder
 * on start and the error drawable (none: also for a request without a URL) clear the previous item's
 * icon. A glue that is gone (the view was destroyed) ignores the result.
 */
internal class RatingIconTarget(private val fragment: PlaybackFragment) : Target {
    override fun onStart(placeholder: Drawable?) = show(placeholder)

    override fun onError(error: Drawable?) = show(error)

    override fun onSuccess(result: Drawable) = show(result)

    private fun show(icon: Drawable?) {
        // The glue is read anew on each callback rather than kept, so late results are dropped.
        val glue = fragment.playbackGlue ?: return
        glue.ratingIcon = icon
        glue.host?.notifyPlaybackRowChanged()
    }
}
