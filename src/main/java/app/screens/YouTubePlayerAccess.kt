/*
 * Gives the click handler the YouTube player screen's inner playback fragment, nav controller,
 * retry scheduler, pending-navigation flag, error text and glue, each as a plain read of the
 * screen's field. interactor builds a new YouTubeZapper on every read, so a caller that needs one
 * instance across calls has to keep it.
 */
package app.screens

import android.widget.TextView
import androidx.navigation.NavController
import app.detail.ReminderScheduler
import app.playback.AudioControlsGlue
import app.playback.YouTubePlaybackAdapter
import eu.obvano.tv.fragments.YouTubePlayerFragment
import eu.obvano.tv.fragments.YouTubeZapper

// The parts of the YouTube player screen (YouTubePlayerFragment) that its click handler here reads,
// under its names (kept apart from ItemViewClickSupport.kt so that the rest does not wait on that screen).

internal val YouTubePlayerFragment.playbackFragment: YouTubePlayerFragment.PlaybackFragment
    get() = playerFragment

internal val YouTubePlayerFragment.navController: NavController
    get() = playerNavController

internal val YouTubePlayerFragment.retryScheduler: ReminderScheduler
    get() = errorRetryScheduler

internal var YouTubePlayerFragment.emptyNavPending: Boolean
    get() = isEmptyNavPending
    set(value) {
        // The write goes straight to the screen's field, so the screen sees the change at once.
        isEmptyNavPending = value
    }

/**
 * The player's error text view (protected in PlaybackBaseFragment), for ItemViewClickHandler; the
 * screen itself uses the copy in eu.obvano.tv.fragments (YouTubePlayerSupport.kt).
 */
internal val YouTubePlayerFragment.PlaybackFragment.errorTextView: TextView
    get() = errorText

/** The player's controls glue, null before its view exists. */
internal val YouTubePlayerFragment.PlaybackFragment.glue: AudioControlsGlue<YouTubePlaybackAdapter>?
    get() = glueOrNull

/** Loads another YouTube video's recommendations into the player screen. */
internal val YouTubePlayerFragment.interactor: YouTubeZapper
    get() = YouTubeZapper(this)
