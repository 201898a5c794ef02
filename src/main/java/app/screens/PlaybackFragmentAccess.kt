/*
 * Accessors give the playback collectors the player fragment's placeholder, image, error text and
 * glue, a seek-thumbnail constructor with named arguments, and the player screen's lazy account
 * service. The PIN placeholder wrapper is made anew on each read and holds only the view, so
 * visibility goes straight to that view and nothing is cached. The account service getter casts
 * the stored delegate, which holds only while that delegate is a Lazy of the account service.
 */
package app.screens

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.playback.CatchupPlaybackAdapter
import app.playback.PlaybackController
import app.playback.VideoPlayerAdapter
import eu.obvano.data.model.ThumbnailsManifest
import eu.obvano.tv.fragments.PlaybackFragment
import app.tv.cards.LockedAssetView

/** The player's PIN placeholder (shown for PIN-protected channels). */
internal val PlaybackFragment.contentPinProtectedPlaceholderView: PinProtectedPlaceholder
    get() = PinProtectedPlaceholder(pinProtectedView)

/**
 * The player's PIN placeholder view: its layout always holds the views looked up in it (the message
 * text view), so a lookup never yields null.
 */
internal class PinProtectedPlaceholder(private val view: View) {
    // A missing id throws IllegalStateException with the id in its message, such as "No view 42 in
    // the PIN placeholder", instead of returning null.
    fun <T : View> findViewById(id: Int): T = checkNotNull(view.findViewById<T>(id)) { "No view $id in the PIN placeholder" }

    var visibility: Int
        get() = view.visibility
        set(value) {
            // Takes View.VISIBLE, INVISIBLE or GONE and writes the value to the view without any
            // check of its own.
            view.visibility = value
        }
}

/** The player's locked-asset placeholder. */
internal val PlaybackFragment.lockedAssetPlaceholderView: LockedAssetView
    get() = lockedAssetView

/** The full-screen image shown during an outage. */
internal val PlaybackFragment.outageImageView: ImageView
    get() = imageView

/** The player's error text view (protected in PlaybackBaseFragment; see PlaybackFragment.getErrorText). */
internal val PlaybackFragment.errorTextView: TextView
    get() = errorText

/** The player's controls glue, null before its view exists and after it is destroyed. */
internal val PlaybackFragment.glue: CatchupPlaybackAdapter<PlaybackController<*>>?
    get() = playbackGlue

/** The seek thumbnail provider, with the argument names its Kotlin callers use. */
internal fun SeekThumbnailProvider(
    context: Context,
    manifest: ThumbnailsManifest,
    playerAdapter: VideoPlayerAdapter,
): app.playback.SeekThumbnailProvider = app.playback.SeekThumbnailProvider(context, manifest, playerAdapter)

/** The player screen's account service (its lazyService$delegate), as its collectors read it. */
@Suppress("UNCHECKED_CAST")
internal val PlayerFragment.lazyService: Lazy<app.account.AccountService>
    get() = `lazyService$delegate` as Lazy<app.account.AccountService>
