/*
 * Builds the detail state of one item from the repositories inside one coroutineScope. The
 * customer, vendor, my-list entry and preview lookups start first and run while the branch for the
 * item type fetches the item itself. Every lookup that needs the item starts after it arrives, and
 * the factory call awaits them all. Customer and vendor are Deferreds shared by several tasks,
 * each awaiting the same result. Any failure, such as an unknown item, cancels the other tasks and
 * ends the scope with that exception. loadItemDetail may then switch off the state's play button.
 */
package app.viewmodel

import app.detail.AppRepositories
import app.detail.ChannelLookup
import app.detail.ContentItemFactory
import app.detail.CustomerLookup
import app.detail.DetailContentState
import app.detail.LockedPlaceholderFallback
import app.detail.LockedPlaceholderLookup
import app.detail.MyListItemLookup
import app.detail.PlaybackParams
import app.detail.PreviewStreamLookup
import app.detail.RatingFallback
import app.detail.RatingLookup
import app.model.ItemType
import app.repository.SocialShareEventTextCont
import app.repository.SocialShareVodTextCont
import app.repository.findWithId
import eu.obvano.data.model.Customer
import eu.obvano.data.model.EventDetails
import eu.obvano.data.model.RecommendationRow
import eu.obvano.data.model.Vendor
import eu.obvano.data.network.exceptions.MwException
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

/**
 * The detail of one item (a TV event, a recording, a VOD title or a category), as the detail screen
 * and the player screen show it. The item, its channel, the customer, the vendor and the item's
 * extras (my-list entry, preview stream, rating, recommendations, share text, locked placeholder)
 * are loaded from the repositories, the independent ones concurrently. [forceRemote] refetches a
 * VOD title even when the stored one is still fresh.
 */
suspend fun AppRepositories.load(id: Long, type: ItemType, forceRemote: Boolean): DetailContentState =
    coroutineScope {
        // Inside coroutineScope, this is the scope, so the repositories receiver is named here for
        // the lookups that take it.
        val repositories = this@load
        // [enabled] is set when the build logs in with default credentials, an account shared by
        // everyone: it enables previews (PreviewStreamLookup), and its customers keep no list of
        // their own, so the my-list button is for the other customers alone.
        val subscribed = !enabled
        // These four start before the branch. coroutineScope still waits for each of them, so the
        // Category branch, which never awaits the customer, still waits for its fetch and fails if
        // it fails.
        val customer: Deferred<Customer> = async { CustomerLookup(repositories)() }
        val vendor: Deferred<Vendor> = async { vendorRepository.findWithCurrentId() }
        val myListItem = async { MyListItemLookup(repositories, id, type)() }
        val preview = async { PreviewStreamLookup(enabled, repositories, id, type)() }
        // Any type other than these four ends in error, which throws IllegalStateException and
        // cancels the tasks already started.
        when (type) {
            ItemType.TV -> {
                // Fetched before the others because the channel needs its channelId; an unknown
                // event fails the whole load.
                val event = eventRepository.findEventDetails(id) ?: throw MwException.EventUnknown
                val channel = async { channelRepository.findWithId(event.channelId) ?: throw MwException.ChannelUnknown }
                // Takes the channel Deferred itself, so it waits for the channel inside its own
                // task.
                val placeholder = async { LockedPlaceholderLookup(channel, repositories)() }
                val recorded = async { recordingRepository.isRecorded(id) }
                // An event without a ratingId has no rating, and no query is made.
                val rating = async { event.ratingId?.let { ratingRepository.findRating(it) } }
                val rows = async { recommendations(customer, id, type) }
                val shareText = async { eventShareText(vendor, id) }
                // The customer is awaited here for its recordings limit: above zero passes true,
                // and 0 or less passes false.
                ContentItemFactory.buildEventItem(
                    channel.await(), event, subscribed, recorded.await(), customer.await().recordingsLimit > 0,
                    placeholder.await(), myListItem.await(), preview.await(), rating.await(), rows.await(),
                    shareText.await(), vendor.await(),
                )
            }

            ItemType.Recording -> {
                // The id is taken as the id of the recorded event.
                val recording = recordingRepository.findWithEventId(id) ?: throw MwException.RecordingUnknown
                // Here the channel lookup starts from the recording, not from an event.
                val channel = async { ChannelLookup(repositories, recording)() }
                val placeholder = async { LockedPlaceholderLookup(channel, repositories)() }
                val rating = async { RatingFallback(recording, repositories)() }
                val rows = async { recommendations(customer, id, type) }
                // Keyed by the recording's epgEventId, the same id the event below gets.
                val shareText = async { eventShareText(vendor, recording.epgEventId) }
                // A recording is shown as the event it recorded.
                val event = EventDetails(
                    id = recording.epgEventId,
                    channelId = recording.channelId,
                    start = recording.start,
                    end = recording.end,
                    title = recording.title,
                    subtitle = recording.subtitle,
                    description = recording.description,
                    genres = recording.genre,
                    score = recording.score,
                    ratingId = recording.ratingId,
                    imageUrl = recording.imageUrl,
                    trailer = recording.trailerUrl,
                )
                // The recorded flag comes from the recording itself, with no repository query.
                ContentItemFactory.buildEventItem(
                    channel.await(), event, subscribed, recording.isRecorded, customer.await().recordingsLimit > 0,
                    placeholder.await(), myListItem.await(), preview.await(), rating.await(), rows.await(),
                    shareText.await(), vendor.await(),
                )
            }

            ItemType.VOD -> {
                // Runs on the VOD repository's dispatcher. forceRemote is used only here, so other
                // types never force a refetch.
                val vod = withContext(vodRepository.ioDispatcher) { vodRepository.findWithId(id, forceRemote) }
                    ?: throw MwException.VodUnknown
                val placeholder = async { LockedPlaceholderFallback(vod, repositories)() }
                val rating = async { vod.ratingId?.let { ratingRepository.findRating(it) } }
                val rows = async { recommendations(customer, id, type) }
                // Waits for the vendor within its own task, so the sharing check does not hold up
                // the other lookups.
                val shareText = async {
                    if (!vendor.await().shareEnabled) null
                    else withContext(vendorRepository.ioDispatcher) { SocialShareVodTextCont(id, vendorRepository)() }
                }
                ContentItemFactory.buildVodItem(
                    subscribed, placeholder.await(), myListItem.await(), preview.await(), rating.await(),
                    rows.await(), shareText.await(), vod,
                )
            }

            ItemType.Category -> {
                // Fetched with no null check, and the rating lookup takes the category itself.
                val category = recommendationRepository.getCategory(id)
                val rating = async { RatingLookup(category, repositories)() }
                // A category gets no recommendation rows and no share text.
                ContentItemFactory.buildCategoryItem(
                    category, subscribed, myListItem.await(), preview.await(), rating.await(), vendor.await(),
                )
            }

            else -> error("Unsupported item type: $type")
        }
    }

/**
 * The detail of the item being played (see [load]). Without [canWatchLive], a TV event that is on
 * air but outside its channel's catch-up window (played live, without a start date) gets no
 * enabled play button: the player screen already plays it.
 */
suspend fun AppRepositories.loadItemDetail(
    itemType: ItemType,
    itemId: Long,
    canWatchLive: Boolean,
): DetailContentState {
    // Always loads without forcing a remote VOD refetch.
    val state = load(itemId, itemType, false)
    val params = state.playbackParams
    // Any one of these conditions keeps the state as loaded. With canWatchLive false, an enabled
    // play button and Tv params whose date is null, the state is copied with the button off. Tv
    // params that have a date keep the button on.
    if (canWatchLive || !state.isPlayButtonEnabled || params !is PlaybackParams.Tv || params.date != null) {
        return state
    }
    return state.copyWith(isPlayButtonEnabled = false)
}

/** This state with [isPlayButtonEnabled] replaced; every other value is kept. */
private fun DetailContentState.copyWith(
    isPlayButtonEnabled: Boolean,
): DetailContentState = DetailContentState(
    actors, categoryId, categoryName, channelLogo, desc, directors, duration, episode, expiration, genres,
    image, imageWidescreen, imdbId, imdbRating, isMyListButtonVisible, isMyListReminderAllowed,
    isPlayButtonEnabled, isRecordingButtonVisible, itemId, itemType, myListButtonState, origin,
    playbackParams, playButtonState, previewStream, rating, recommendationRows, recordingButtonState,
    released, shareText, start, subtitle, title,
)

/** The recommendation rows of the item, only for a customer with adult content enabled. */
private suspend fun AppRepositories.recommendations(
    customer: Deferred<Customer>,
    id: Long,
    type: ItemType,
): List<RecommendationRow> =
    if (!customer.await().adultEnabled) emptyList() else recommendationRepository.loadRecommendations(id, type)

/** The share text of a TV event, only when the vendor allows sharing. */
private suspend fun AppRepositories.eventShareText(vendor: Deferred<Vendor>, eventId: Long): String? {
    // The vendor is awaited first; with sharing off, no share text request is made.
    if (!vendor.await().shareEnabled) return null
    return withContext(vendorRepository.ioDispatcher) { SocialShareEventTextCont(eventId, vendorRepository)() }
}
