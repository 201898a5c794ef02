/*
 * Top-level helpers that forward to other utilities: target ids go to LanguageCodes, user error
 * text to toUserMessage, text-view visibility to hideIfEmpty, and all four navigation-controller
 * functions to one lookup of the main host view. Activity.findNavController and
 * findNavController(activity) would both compile to a static findNavController(Activity) in the
 * same class, which is why the extension carries a different JVM name.
 */
package app.extensions

import android.app.Activity
import android.content.Context
import android.widget.TextView
import androidx.navigation.NavController
import androidx.navigation.findNavController
import app.logging.Logger
import app.player.PlaybackTarget
import app.util.LanguageCodes
import app.util.hideIfEmpty
import app.util.toUserMessage
import br.yplay.yplaytv.R

/** The channel of a TV target or a recording; null for a VOD target. */
fun channelId(target: PlaybackTarget): Long? = LanguageCodes.getChannelId(target)

/** The event of a TV target or a recording; null for a VOD target. */
fun eventId(target: PlaybackTarget): Long? = LanguageCodes.endOf(target)

/**
 * The error's text for the user, or null when it has none (see Throwable.toUserMessage); with
 * [logError] the error is logged too.
 */
fun Throwable.errorMessage(context: Context, logError: Boolean): String? {
    // Logging comes first, so the error is logged even when toUserMessage gives null.
    if (logError) {
        Logger.error(this, "Error shown to the user")
    }
    // logError never changes the text: both paths call toUserMessage with false.
    return toUserMessage(context, false)
}

/** Shows the text view only when it has text. */
fun TextView.showIfSet() = hideIfEmpty()

/** Shows the text view only when it has text. */
fun TextView.updateVisibility() = hideIfEmpty()

/** The navigation controller of the activity's main navigation host. */
fun Activity.findMainNavController(): NavController = findNavController(R.id.nav_host_fragment_container_view)

/** The same as [findMainNavController]. */
fun Activity.navController(): NavController = findMainNavController()

/** The same as [findMainNavController]. */
@JvmName("activityNavController")
fun Activity.findNavController(): NavController = findMainNavController()

/** The same as `activity.findMainNavController()`. */
fun findNavController(activity: Activity): NavController = activity.findMainNavController()
