/*
 * Routes leanback item clicks from several screens to tracking, playback, navigation or
 * notification handling, choosing the branch by a fixed category number. Each branch casts the
 * owning fragment to the one screen type it serves and reacts only to the item types that screen
 * shows, so other items are ignored. Several branches record an analytics click first, then either
 * hand the item to a player on the owner or navigate with the activity's or the fragment's
 * navigation controller. Coroutine work is started in the owner's lifecycle scope with
 * launchWhenCreated.
 */
package app.screens

import androidx.core.net.toUri
import androidx.core.os.bundleOf
import androidx.leanback.widget.OnItemViewClickedListener
import androidx.leanback.widget.Presenter
import androidx.leanback.widget.Row
import androidx.leanback.widget.RowPresenter
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavOptions
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import android.content.Intent
import android.net.Uri
import android.view.View
import app.account.AnalyticsEvents as AnalyticsEvent
import eu.obvano.data.model.Channel
import app.home.model.HomeCardModel
import app.home.model.HomeListRow
import app.home.model.ListEntry.NotificationEntry
import br.yplay.yplaytv.R
import cards.NotificationListItem.DismissAllEntry
import eu.obvano.data.model.Profile
import eu.obvano.tv.fragments.ChannelsFragment
import eu.obvano.tv.fragments.NextPlaybackItemsFragment
import eu.obvano.tv.fragments.NotificationsFragment
import eu.obvano.tv.fragments.ProfileSelectionFragment
import eu.obvano.tv.fragments.TvChannelsFragment
import eu.obvano.tv.fragments.YouTubePlayerFragment
import app.logging.logEvent
import app.model.ItemType
import app.navigation.build
import navigation.profile
import app.tv.presenters.ProgramInfoPresenter as PlaybackControlsPresenter
import utils.AsyncDifferObjectAdapter

/**
 * category picks the branch in onItemClicked: 0 ChannelsFragment, 1 NextPlaybackItemsFragment, 2
 * NotificationsFragment, 3 ProfileSelectionFragment, 4 TvChannelsFragment, and any other value
 * YouTubePlayerFragment; owner must be that type, or the cast throws ClassCastException on the
 * first click.
 */
class ItemViewClickHandler(private val owner: BaseAnalyticsFragment,
    private val category: Int) : OnItemViewClickedListener {

    /** The click listener of NextPlaybackItemsFragment's rows (category 1). */
    constructor(owner: NextPlaybackItemsFragment) : this(owner, 1)

    /**
     * A null item fails every is-check and falls through without effect, though the owner cast
     * still runs; row is read only in the final branch.
     */
    override fun onItemClicked(itemViewHolder: Presenter.ViewHolder?, item: Any?, rowViewHolder: RowPresenter.ViewHolder?, row: Row?) {
        when (category) {
            0 -> {
                // The bare cast both checks the owner type and smart-casts owner for the rest of
                // the branch; each branch below uses the same pattern.
                owner as ChannelsFragment
                if (item is Channel) {
                    owner.trackItemClick(itemType = ItemType.Channel, itemId = item.channelId,
                        event = AnalyticsEvent.ChannelPlaybackEvent)
                    // Navigation uses the activity's host controller; if activity is null the
                    // click is tracked but nothing opens.
                    owner.activity?.let { activity ->
                        activity.findNavController(R.id.nav_host_fragment_container_view).navigate(item.channelId.build(
                            itemType = ItemType.Channel)
                        )
                    }
                }
            }

            1 -> {
                owner as NextPlaybackItemsFragment
                if (item is HomeCardModel) {
                    when (item.itemType) {
                        ItemType.TV -> {
                            // A TV card without a channel id is neither tracked nor played.
                            if (item.channelId != null) {
                                owner.trackItemClick(itemType = item.itemType,
                                    itemId = item.itemId, event = AnalyticsEvent.EventPlaybackEvent)
                                // The elvis block runs when playbackListener is null or
                                // showChannel yields null, so with no listener the channel is
                                // opened through the fragment's own navigation controller,
                                // carrying preferredStart as the time.
                                owner.playbackListener?.showChannel(item.channelId!!.toLong(),
                                    item.preferredStart
                                ) ?: run {
                                    owner.findNavController().navigate(
                                        item.channelId!!.toLong().build(itemType = ItemType.Channel,
                                            time = item.preferredStart)
                                    )
                                }
                            }
                        }

                        ItemType.VOD -> {
                            owner.trackItemClick(itemType = item.itemType, itemId = item.itemId,
                                event = AnalyticsEvent.VodPlaybackEvent)
                            // As with TV cards, navigating to the VOD destination is the fallback
                            // when no listener takes the call.
                            owner.playbackListener?.onSchedule(programId = item.itemId,
                                byRemote = false
                            ) ?: run {
                                owner.findNavController().navigate(
                                    item.itemId.build(itemType = ItemType.VOD)
                                )
                            }
                        }

                        ItemType.Recording -> {
                            owner.trackItemClick(itemType = item.itemType, itemId = item.itemId,
                                event = AnalyticsEvent.RecordingPlaybackEvent)
                            // Recording clicks go to the listener's onCancel with the program id;
                            // navigating to the recording destination is the fallback.
                            owner.playbackListener?.onCancel(programId = item.itemId,
                                byRemote = false
                            ) ?: run {
                                owner.findNavController().navigate(
                                    item.itemId.build(itemType = ItemType.Recording)
                                )
                            }
                        }

                        else -> {/*ignore*/
                        }
                    }
                }
            }

            2 -> {
                owner as NotificationsFragment
                if (item is DismissAllEntry) {
                    (owner.gridFragment.adapter as AsyncDifferObjectAdapter<*>).currentList.forEach {
                        if (it is NotificationEntry && it.notification.isSystemNotification) {
                            owner.dismissNotification(it.notification)
                        }
                    }
                    // Rebinding refreshes the list after the dismissals; it runs once the owner is
                    // at least CREATED and is dropped if the owner is destroyed first.
                    owner.lifecycleScope.launchWhenCreated {
                        owner.bindAdapter()
                    }
                } else if (itemViewHolder is PlaybackControlsPresenter.ProgramInfoViewHolder &&
                    item is NotificationEntry) {
                    // In delete mode the click removes the card; outside delete mode it opens the
                    // notification.
                    if (itemViewHolder.cardView.isDeleteMode) {
                        if (item.notification.isSystemNotification) {
                            owner.dismissNotification(item.notification)
                        } else {
                            // Non-system entries are removed through the owner's lifecycle scope,
                            // after the owner reaches CREATED.
                            owner.lifecycleScope.launchWhenCreated {
                                owner.removeNotification(item)
                            }
                        }
                    } else if (item.notification.isSystemNotification) {
                        // System notifications are opened by broadcasting an OPEN_NOTIFICATION
                        // intent limited to one package and carrying the notification's sbnKey;
                        // nothing is sent if context is null.
                        owner.context?.sendBroadcast(
                            Intent("com.android.tv.action.OPEN_NOTIFICATION").apply {
                                setPackage("com.google.android.tvrecommendations")
                                putExtra("sbn_key", item.notification.sbnKey)
                            })
                    } else if (!item.notification.actionUrl.isNullOrBlank()) {
                        // requireActivity throws IllegalStateException if the fragment is not
                        // attached.
                        val navCtr = owner.requireActivity().findNavController(R.id.nav_host_fragment_container_view)
                        val actionUrl = item.notification.actionUrl!!.toUri()
                        // URLs that the navigation graph knows as deep links open directly; any
                        // other URL goes to the web_view route.
                        if (navCtr.graph.hasDeepLink(actionUrl)) {
                            navCtr.navigate(actionUrl)
                        } else {
                            // Uri.encode escapes slashes and other reserved characters so the
                            // whole URL stays one route segment, e.g. a/b c becomes a%2Fb%20c.
                            navCtr.navigate("web_view/" + Uri.encode(item.notification.actionUrl!!))
                        }
                    }
                }
            }

            3 -> {
                owner as ProfileSelectionFragment
                if (item is Profile) {
                    // Only a locked profile that has a pin navigates, to the destination built
                    // with resetCookies = true; any other profile is only logged, with itself in
                    // the event params.
                    if (item.pin != null && item.isLocked) {
                        owner.findNavController().navigate(item.profile(resetCookies = true))
                    } else {
                        owner.logEvent(name = "ProfileSelectionFragment.onProfileSelected",
                            params = bundleOf("profile" to item))
                    }
                }
            }

            4 -> {
                owner as TvChannelsFragment
                if (item is Channel) {
                    owner.trackItemClick(itemType = ItemType.Channel, itemId = item.channelId,
                        event = AnalyticsEvent.ChannelPlaybackEvent)
                    // Channel playback is handed to the grid fragment instead of navigating.
                    owner.gridFragment.showChannel(channelId = item.channelId)
                }
            }

            else -> {
                owner as YouTubePlayerFragment
                if (item is HomeCardModel) {
                    // The safe cast lets clicks from other row types through, passing a null
                    // rowType to tracking.
                    val listRow = row as? HomeListRow
                    // Controls are shown for every card click here, including item types that are
                    // then ignored.
                    owner.playbackFragment.setControlsVisible(visible = true)
                    when (val itemType = item.itemType) {
                        ItemType.Category -> {
                            owner.trackItemClick(itemType = item.itemType, itemId = item.itemId,
                                event = AnalyticsEvent.CategoryDetailEvent, rowType = listRow?.rowType)
                            // Category, TV, VOD and Recording cards all open the same detail
                            // route; for item id 42 it is detail?item_id=42&item_type= followed by
                            // itemType's string form and &is_transparent=true.
                            owner.navController.navigate(
                                "detail?item_id=" + item.itemId + "&item_type=" + itemType +
                                    "&is_transparent=" + true)
                        }

                        ItemType.TV -> {
                            owner.trackItemClick(itemType = item.itemType, itemId = item.itemId,
                                event = AnalyticsEvent.EventDetailEvent, rowType = listRow?.rowType)
                            owner.navController.navigate(
                                "detail?item_id=" + item.itemId + "&item_type=" + itemType +
                                    "&is_transparent=" + true)
                        }

                        ItemType.VOD -> {
                            owner.trackItemClick(itemType = item.itemType, itemId = item.itemId,
                                event = AnalyticsEvent.VodDetailEvent, rowType = listRow?.rowType)
                            owner.navController.navigate(
                                "detail?item_id=" + item.itemId + "&item_type=" + itemType +
                                    "&is_transparent=" + true)
                        }

                        ItemType.Youtube -> {
                            // Cards without imageActionUrl are ignored; for this type and the two
                            // after it, that field is used as the video id or route suffix.
                            if (item.imageActionUrl != null) {
                                owner.trackItemClick(itemType = item.itemType, itemId = item.itemId,
                                    event = AnalyticsEvent.YouTubePlaybackEvent,
                                    rowType = listRow?.rowType)
                                // The launched block reads the local itemId, so it uses the value
                                // taken at click time.
                                val itemId = item.itemId
                                val title = item.title
                                val youtubeId = item.imageActionUrl!!
                                // Retry state and the previous error text are cleared before the
                                // new video id and title are set, so an earlier failure is not
                                // left on screen.
                                owner.retryScheduler.reset()
                                owner.playbackFragment.errorTextView.visibility = View.GONE
                                owner.playbackFragment.errorTextView.text = null
                                owner.playbackFragment.youtubeId = youtubeId
                                owner.playbackFragment.title = title
                                owner.playbackFragment.glue?.title = title
                                owner.emptyNavPending = true
                                // zapYouTube runs once the owner is at least CREATED, with no
                                // error callback.
                                owner.lifecycleScope.launchWhenCreated {
                                    owner.interactor.zapYouTube(playbackFragment = owner.playbackFragment,
                                        itemId = itemId, errorCallback = null)
                                }
                            }
                        }

                        ItemType.Pornhub -> {
                            if (item.imageActionUrl != null) {
                                owner.trackItemClick(itemType = item.itemType, itemId = item.itemId,
                                    event = AnalyticsEvent.PornhubPlaybackEvent,
                                    rowType = listRow?.rowType)
                                // popUpTo the YouTube route pattern with inclusive = true pops
                                // that player destination itself off the back stack before the new
                                // route is pushed, so Back does not return to it.
                                owner.activity?.let { activity ->
                                    activity.findNavController(R.id.nav_host_fragment_container_view).navigate(
                                        "pornhub/" + item.imageActionUrl!!,
                                        NavOptions.Builder()
                                            .setPopUpTo("youtube/{youtube_id}?item_id={item_id}&title={title}&youtube_channel_name={youtube_channel_name}", inclusive = true)
                                            .build())
                                }
                            }
                        }

                        ItemType.XVideos -> {
                            if (item.imageActionUrl != null) {
                                owner.trackItemClick(itemType = item.itemType, itemId = item.itemId,
                                    event = AnalyticsEvent.XVideosPlaybackEvent,
                                    rowType = listRow?.rowType)
                                // Works like the branch above with the xvideos route prefix; with
                                // a null activity the click is only tracked.
                                owner.activity?.let { activity ->
                                    activity.findNavController(R.id.nav_host_fragment_container_view).navigate(
                                        "xvideos/" + item.imageActionUrl!!,
                                        NavOptions.Builder()
                                            .setPopUpTo("youtube/{youtube_id}?item_id={item_id}&title={title}&youtube_channel_name={youtube_channel_name}", inclusive = true)
                                            .build())
                                }
                            }
                        }

                        ItemType.Recording -> {
                            owner.trackItemClick(itemType = item.itemType, itemId = item.itemId,
                                event = AnalyticsEvent.RecordingDetailEvent, rowType = listRow?.rowType)
                            owner.navController.navigate(
                                "detail?item_id=" + item.itemId + "&item_type=" + itemType +
                                    "&is_transparent=" + true)
                        }

                        else -> {/*ignore*/
                        }
                    }
                }
            }
        }
    }
}
