/*
 * Helpers for the YouTube player screen. errorTextView exposes the player's error text. schedule
 * and onRetry drive ReminderScheduler as a retry timer whose delay doubles on each call.
 * YouTubeZapper runs the zap coroutine and turns any failure other than cancellation into a
 * callback.
 */
package eu.obvano.tv.fragments

import android.widget.TextView
import app.detail.ReminderScheduler

/**
 * The player's error text view (protected in PlaybackBaseFragment), for YouTubePlayerFragment in
 * this package. app.screens has its own copy (YouTubePlayerAccess.kt) for ItemViewClickHandler:
 * the two packages see only their own, so no call is ambiguous.
 */
internal val YouTubePlayerFragment.PlaybackFragment.errorTextView: TextView
    get() = errorText

/**
 * Posts the retry ([ReminderScheduler.hideRunnable]) after the current delay, replacing a retry
 * still pending; each retry waits twice as long as the one before, until reset() restores 3 s.
 */
internal fun ReminderScheduler.schedule() {
    // Removing the task first keeps at most one retry in the queue.
    getHandler().removeCallbacks(getHideTask())
    getHandler().postDelayed(getHideTask(), delayMillis)
    // A delay of 3000 ms posts the task at 3000 ms and leaves 6000 ms for the next call.
    delayMillis *= 2
}

/** What a scheduled retry runs (the scheduler's hideRunnable). */
internal var ReminderScheduler.onRetry: (() -> Unit)?
    get() = hideRunnable?.let { runnable -> { runnable.run() } }
    set(value) {
        // Null clears the runnable. The getter wraps the stored runnable in a new lambda on each
        // read.
        hideRunnable = value?.let { action -> Runnable { action() } }
    }

/**
 * Switches the YouTube screen to another video's recommendations (ZapYouTubeCoroutine); the
 * caller has already put the video into [YouTubePlayerFragment.PlaybackFragment].
 */
internal class YouTubeZapper(private val fragment: YouTubePlayerFragment) {
    suspend fun zapYouTube(playbackFragment: YouTubePlayerFragment.PlaybackFragment, itemId: Long, errorCallback: (() -> Unit)?) {
        try {
            // The coroutine object is invoked as a suspend function, so the zap finishes before
            // this call returns.
            ZapYouTubeCoroutine(fragment, itemId)()
        } catch (e: kotlinx.coroutines.CancellationException) {
            // Cancellation is rethrown so the caller's coroutine still stops. Any other exception
            // goes to errorCallback, if one is given, and is not rethrown.
            throw e
        } catch (e: Exception) {
            errorCallback?.invoke()
        }
    }
}
