/*
 * Every player-route builder here ends in playerRoute, so the player query layout lives in one
 * place; that covers build, itemLink, playerLink, the defaults-mask overload and both top-level
 * functions. The other routes are assembled inline. Path segments and free text pass through
 * Uri.encode, while ids, ItemType names and booleans are appended as they are, since they hold no
 * reserved characters. Nothing is cached: pinLink builds a new Moshi and adapter on every call.
 */
package app.navigation

import android.net.Uri
import app.model.ItemType
import app.player.PlaybackTarget
import eu.obvano.data.model.Profile
import com.squareup.moshi.Moshi
import java.util.Date

/**
 * Builds the navigation routes of the main graph (see NavGraphBuilder) with their arguments filled
 * in. Dates travel as epoch milliseconds, text arguments URL-encoded.
 */
class LinkBuilder {
    companion object {

        /**
         * The player route for an item; a date starts playback there (catch-up), and ignoreFollow
         * true starts from the beginning rather than where the user stopped.
         */
        @JvmStatic
        @JvmOverloads
        fun playerRoute(itemId: Long, itemType: ItemType, date: Date? = null, ignoreFollow: Boolean = false): String {
            // itemType appends its enum name; e.g. 42, Channel and a date whose time is 5000 give
            // player?item_id=42&item_type=Channel&date=5000&ignore_follow=false.
            val route = StringBuilder("player?item_id=").append(itemId).append("&item_type=").append(itemType)
            // Without a date, the parameter is left out entirely rather than sent empty.
            if (date != null) {
                route.append("&date=").append(date.time)
            }
            // ignore_follow is always present, as true or false.
            return route.append("&ignore_follow=").append(ignoreFollow).toString()
        }

        /**
         * [playerRoute] with the defaults applied that [defaults] marks (Kotlin's mask of omitted
         * arguments: 4 the date, 8 ignoreFollow).
         */
        @JvmStatic
        fun playerRoute(itemId: Long, itemType: ItemType, date: Date?, ignoreFollow: Boolean, defaults: Int): String =
            playerRoute(
                itemId,
                itemType,
                if (defaults and 4 != 0) null else date,
                if (defaults and 8 != 0) false else ignoreFollow,
            )

        /** The same as [playerRoute]. */
        @JvmStatic
        @JvmOverloads
        fun build(itemId: Long, itemType: ItemType, date: Date? = null, ignoreFollow: Boolean = false): String =
            playerRoute(itemId, itemType, date, ignoreFollow)

        /** The same as [playerRoute]. */
        @JvmStatic
        @JvmOverloads
        fun itemLink(itemId: Long, itemType: ItemType, date: Date? = null, ignoreFollow: Boolean = false): String =
            playerRoute(itemId, itemType, date, ignoreFollow)

        /**
         * The player route for a playback target: a TV target at its event's start, a recording by
         * its event id, a VOD by its id.
         */
        @JvmStatic
        fun build(target: PlaybackTarget, ignoreFollow: Boolean): String = when (target) {
            is PlaybackTarget.TvTarget -> playerRoute(target.channelId, ItemType.Channel, target.eventStart, ignoreFollow)
            is PlaybackTarget.Recording -> playerRoute(target.eventId, ItemType.Recording, null, ignoreFollow)
            is PlaybackTarget.VodTarget -> playerRoute(target.vodId, ItemType.VOD, null, ignoreFollow)
            else -> throw IllegalArgumentException("Unknown playback target $target")
        }

        /**
         * The region selection route for [network], passing on the networks still to be handled
         * (comma-separated, each URL-encoded) and the screen style.
         */
        @JvmStatic
        fun build(network: String, remainingNetworks: List<String>, uiStyle: Int): String =
            "dvb_region_selection/" + Uri.encode(network) +
                "?remaining_dvb_networks=" + remainingNetworks.joinToString(",") { Uri.encode(it) } +
                "&uiStyle=" + uiStyle

        /** The PIN entry route for a profile, which travels as URL-encoded JSON. */
        @JvmStatic
        fun pinLink(profile: Profile, isDismissable: Boolean): String =
            "pin?profile=" + Uri.encode(Moshi.Builder().build().adapter(Profile::class.java).toJson(profile)) +
                "&is_dismissable=" + isDismissable

        /** The detail route for an item, over the current screen when [isTransparent]. */
        @JvmStatic
        @JvmOverloads
        fun detailLink(itemId: Long, itemType: ItemType, isTransparent: Boolean = false): String =
            "detail?item_id=$itemId&item_type=$itemType&is_transparent=$isTransparent"

        /** The full-screen image route for an image URL. */
        @JvmStatic
        fun imageDetailLink(imageUrl: String): String = "image_detail/" + Uri.encode(imageUrl)

        /** The web view route for a page, closing when it reaches [closeUrl] if one is given. */
        @JvmStatic
        @JvmOverloads
        fun webViewLink(actionUrl: String, closeUrl: String? = null): String =
            "web_view/" + Uri.encode(actionUrl) + (closeUrl?.let { "?close_url=" + Uri.encode(it) } ?: "")

        /** The same as [playerRoute]. */
        @JvmStatic
        @JvmOverloads
        fun playerLink(contentId: Long, type: ItemType, startsAt: Date? = null, ignoreFollow: Boolean = false): String =
            playerRoute(contentId, type, startsAt, ignoreFollow)

        /** The same as [youtubeRoute]. */
        @JvmStatic
        fun youtubeLink(itemId: Long, itemYoutubeId: String, title: String?): String =
            youtubeRoute(itemId, itemYoutubeId, title)

        /** The YouTube player route for a video, with the item id and the title if there is one. */
        @JvmStatic
        fun youtubeRoute(itemId: Long, youtubeId: String, title: String?): String {
            // The YouTube id is encoded as a path segment; e.g. id abc, item 7 and title A B give
            // youtube/abc?item_id=7&title=A%20B.
            val route = StringBuilder("youtube/").append(Uri.encode(youtubeId)).append("?item_id=").append(itemId)
            // A null title adds no title parameter.
            if (title != null) {
                route.append("&title=").append(Uri.encode(title))
            }
            return route.toString()
        }
    }
}

/** The same as LinkBuilder.playerRoute. */
fun playerRoute(itemId: Long, itemType: ItemType, date: Date? = null, ignoreFollow: Boolean = false): String =
    LinkBuilder.playerRoute(itemId, itemType, date, ignoreFollow)

/** The player route for this item id (LinkBuilder.playerRoute). */
fun Long.build(itemType: ItemType, time: Date? = null, ignoreFollow: Boolean = false): String =
    LinkBuilder.playerRoute(this, itemType, time, ignoreFollow)
