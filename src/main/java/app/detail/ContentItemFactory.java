/*
 * Turns repository data into the detail screen's DetailContentState in three ways: from a category
 * with its recommendations, from a channel's EPG event, or from a VOD item. Each builder derives
 * images, flags, playback parameters, progress state and rows, then passes everything positionally
 * to one large constructor. The builders share no state; each reads the current time or its inputs
 * only. Progress for every kind goes through ProgressFactory.create. Recommendation rows are
 * converted one by one with LanguageCodes.fromRow, keeping their order.
 */
package app.detail;

import eu.obvano.data.model.Channel;
import eu.obvano.data.model.EpgEvent;
import eu.obvano.data.model.EventDetails;
import app.model.ItemType;
import app.repository.ListAction;
import model.PlaybackState;
import eu.obvano.data.model.Rating;
import app.repository.RecordingAction;
import eu.obvano.data.model.Category;
import eu.obvano.data.model.CategoryWithRecommendations;
import eu.obvano.data.model.LockedAssetPlaceholder;
import eu.obvano.data.model.MyListItem;
import eu.obvano.data.model.Recommendation;
import eu.obvano.data.model.RecommendationRow;
import eu.obvano.data.model.Stream;
import eu.obvano.data.model.Vendor;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import app.util.LanguageCodes;
import progress.ProgressFactory;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

public final class ContentItemFactory {
    /**
     * A category takes its title, images, duration, description, playability and playback target
     * from its recommendation when there is one. Without a recommendation, only the category's
     * name and images are left, and the item is not playable.
     */
    public static final DetailContentState buildCategoryItem(CategoryWithRecommendations categoryWithRecommendations, boolean subscribed, MyListItem myListItem, Stream stream, Rating rating, Vendor vendor) {
        Intrinsics.checkNotNullParameter(categoryWithRecommendations, "categoryWithRecommendations");
        Intrinsics.checkNotNullParameter(vendor, "vendor");
        Category category = categoryWithRecommendations.category;
        Recommendation recommendation = category.recommendation;
        // The recommendation's images take precedence over the category's own.
        String imageUrl;
        if (recommendation == null || (imageUrl = recommendation.imageUrl) == null) {
            imageUrl = category.imageUrl;
        }
        ImageInfo imageInfo;
        if (imageUrl != null) {
            // Width and height follow the source of the URL, not their own nullness. If the
            // recommendation has an imageUrl but a null imageWidth, the width stays null and does
            // not fall back to the category's width.
            Integer imageWidth = (recommendation != null ? recommendation.imageUrl : null) != null ? recommendation.imageWidth : category.imageWidth;
            Integer imageHeight = (recommendation != null ? recommendation.imageUrl : null) != null ? recommendation.imageHeight : category.imageHeight;
            imageInfo = new ImageInfo(imageUrl, imageWidth, imageHeight);
        } else {
            imageInfo = null;
        }
        String backgroundUrl;
        if (recommendation == null || (backgroundUrl = recommendation.backgroundUrl) == null) {
            backgroundUrl = category.backgroundUrl;
        }
        ImageInfo backgroundInfo;
        if (backgroundUrl != null) {
            // As with the image, the size is taken from whichever object supplied the background
            // URL.
            Integer backgroundWidth = (recommendation != null ? recommendation.backgroundUrl : null) != null ? recommendation.backgroundWidth : category.backgroundWidth;
            Integer backgroundHeight = (recommendation != null ? recommendation.backgroundUrl : null) != null ? recommendation.backgroundHeight : category.backgroundHeight;
            backgroundInfo = new ImageInfo(backgroundUrl, backgroundWidth, backgroundHeight);
        } else {
            backgroundInfo = null;
        }
        String channelName = recommendation != null ? recommendation.channelName : null;
        String title;
        if (recommendation == null || (title = recommendation.title) == null) {
            title = category.name;
        }
        Number duration;
        Long durationMillis;
        // The recommendation's duration is in seconds and becomes milliseconds here: 90 becomes
        // 90000.
        if (recommendation != null && (duration = recommendation.duration) != null) {
            durationMillis = TimeUnit.SECONDS.toMillis(duration.longValue());
        } else {
            durationMillis = null;
        }
        String description = recommendation != null ? recommendation.description : null;
        boolean remindersEnabled = vendor.remindersEnabled;
        boolean playable;
        // Playable needs a recommendation that is not disabled, whose start is missing or already
        // past. A start equal to the current instant compares as 0 and is not playable.
        if (recommendation != null && !recommendation.disabled) {
            Date start = recommendation.start;
            playable = start == null || start.compareTo(new Date()) < 0;
        } else {
            playable = false;
        }
        long id = categoryWithRecommendations.category.id;
        ItemType itemType = ItemType.Category;
        // A list entry already present offers removal; otherwise it offers adding.
        ListAction listAction = myListItem != null ? ListAction.Remove : ListAction.Add;
        String deepLink = recommendation != null ? recommendation.deepLink : null;
        ItemType type = recommendation != null ? recommendation.type : null;
        PlaybackParams playbackParams;
        if (type == null) {
            playbackParams = null;
        } else {
            // Only Recording, TV and VOD recommendations get playback parameters; any other type,
            // such as Category, gets none.
            switch (type) {
                case Recording:
                    playbackParams = new PlaybackParams.Recording(recommendation.contentId);
                    break;
                case TV: {
                    Long channelId = recommendation.channelId;
                    // A TV recommendation must carry both a channel id and a start, or these
                    // checks fail before the item is built.
                    Intrinsics.checkNotNull(channelId);
                    Date start = recommendation.start;
                    Intrinsics.checkNotNull(start);
                    playbackParams = new PlaybackParams.Tv(channelId, start, recommendation.contentId);
                    break;
                }
                case VOD:
                    playbackParams = new PlaybackParams.Vod(recommendation.contentId);
                    break;
                default:
                    playbackParams = null;
                    break;
            }
        }
        PlaybackState playbackState;
        if (recommendation != null) {
            Number position = recommendation.position;
            Float progress;
            if (position != null) {
                int positionSeconds = position.intValue();
                Long recommendationDuration = recommendation.duration;
                // Progress is the position over the duration, both in seconds. Position 30 with
                // duration 120 gives 0.25. A missing or zero duration leaves progress null, so
                // there is no division by zero.
                if (recommendationDuration != null && recommendationDuration > 0L) {
                    progress = (float) positionSeconds / recommendation.duration.longValue();
                } else {
                    progress = null;
                }
            } else {
                progress = null;
            }
            // The recommendation's description goes in as ProgressFactory's second argument.
            playbackState = ProgressFactory.create(progress, recommendation.description);
        } else {
            // Without a recommendation there is nothing to resume, so the idle state is used.
            playbackState = PlaybackState.PlaybackStateIdle.INSTANCE;
        }
        String ratingLabel = rating != null ? rating.label : null;
        Iterable<RecommendationRow> recommendationRows = categoryWithRecommendations.recommendationRows;
        // Presizes to the row count when the rows form a collection, and to 10 otherwise.
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(recommendationRows, 10));
        Iterator<RecommendationRow> it = recommendationRows.iterator();
        while (it.hasNext()) {
            arrayList.add(LanguageCodes.fromRow(it.next()));
        }
        // Category items are never offered for recording.
        RecordingAction recordingAction = RecordingAction.UnavailableForRecording;
        String parentalRating = recommendation != null ? recommendation.parentalRating : null;
        Date start = recommendation != null ? recommendation.start : null;
        String trailer = recommendation != null ? recommendation.trailer : null;
        // the last argument is the mask of the arguments left at their default values
        // (the values go where DetailContentState's parameters of the same meaning stand: title last, description as desc)
        return new DetailContentState(null, null, null, null, description, null, durationMillis, null, null, imageInfo, backgroundInfo, null, null, subscribed, remindersEnabled, playable, false, id, itemType, listAction, deepLink, playbackParams, playbackState, stream, ratingLabel, arrayList, recordingAction, parentalRating, null, start, null, title, 0);
    }

    /**
     * An EPG event's flags depend on the current time, the event's start and end, and the
     * channel's catch-up and recording windows in minutes. A locked channel shows the
     * placeholder's labels instead of progress.
     */
    public static final DetailContentState buildEventItem(Channel channel, EventDetails event, boolean subscribed, boolean recorded, boolean recordingAllowed, LockedAssetPlaceholder lockedAssetPlaceholder, MyListItem myListItem, Stream stream, Rating rating, List<RecommendationRow> recommendationRows, String origin, Vendor vendor) {
        Intrinsics.checkNotNullParameter(channel, "channel");
        Intrinsics.checkNotNullParameter(event, "event");
        Intrinsics.checkNotNullParameter(recommendationRows, "recommendationRows");
        Intrinsics.checkNotNullParameter(vendor, "vendor");
        Date now = new Date();
        long startTime = event.start.getTime();
        // started already, but no longer ago than the channel's catch-up window
        boolean inCatchup = startTime < now.getTime() && now.getTime() - TimeUnit.MINUTES.toMillis(channel.catchupMinutes) < startTime;
        // Recordable needs recording enabled, a positive recording window, and a start inside both
        // the catch-up and recording windows. A start in the future also passes. With catch-up 60
        // and recording 120, an event that began 90 minutes ago fails: it lies outside the
        // catch-up window.
        boolean recordable = channel.recordingEnabled && channel.recordingMinutes > 0 && now.getTime() - TimeUnit.MINUTES.toMillis(channel.catchupMinutes) < startTime && now.getTime() - TimeUnit.MINUTES.toMillis(channel.recordingMinutes) < startTime;
        // Running covers the half-open span from start up to end; at the exact end instant the
        // event is no longer running.
        boolean running = startTime <= now.getTime() && now.getTime() < event.end.getTime();
        String imageUrl = event.imageUrl;
        ImageInfo imageInfo = imageUrl != null ? new ImageInfo(imageUrl, event.imageWidth, event.imageHeight) : null;
        String backgroundUrl = event.backgroundUrl;
        ImageInfo backgroundInfo = backgroundUrl != null ? new ImageInfo(backgroundUrl, event.backgroundWidth, event.backgroundHeight) : null;
        String seriesTitle = event.seriesTitle;
        Long seriesId = event.seriesId;
        String episodeTitle = event.episodeTitle;
        String channelName = channel.name;
        String title = event.title;
        String subtitle = event.subtitle;
        Long durationMillis = event.durationMillis();
        String description = event.description;
        String genres = event.genres;
        String credits = event.credits;
        Float score = event.score;
        // Reminders are offered only for events that have not started yet, and only when the
        // vendor enables them.
        boolean remindable = vendor.remindersEnabled && now.compareTo(event.start) < 0;
        boolean playable = inCatchup || running;
        // The record control shows when recording is allowed and the event is either already
        // recorded or still recordable.
        boolean showRecording = recordingAllowed && (recorded || recordable);
        long id = event.id;
        ItemType itemType = ItemType.TV;
        ListAction listAction = myListItem != null ? ListAction.Remove : ListAction.Add;
        String deepLink = event.deepLink;
        // The start goes into the TV parameters only within the catch-up window, which includes a
        // running event that began inside it. Otherwise it is null.
        PlaybackParams.Tv tv = new PlaybackParams.Tv(channel.id, inCatchup ? event.start : null, id);
        // Position is in seconds and is divided by the duration converted to seconds. Position 600
        // with 3,600,000 ms (3600 s) gives about 0.167. Without a placeholder, a locked channel's
        // labels are null.
        PlaybackState playbackState = channel.locked ? new PlaybackState.ProgressLabels(lockedAssetPlaceholder != null ? lockedAssetPlaceholder.title : null, lockedAssetPlaceholder != null ? lockedAssetPlaceholder.message : null) : ProgressFactory.create(event.position != null ? Float.valueOf((float) event.position.intValue() / TimeUnit.MILLISECONDS.toSeconds(event.durationMillis())) : null, null);
        String ratingLabel = rating != null ? rating.label : null;
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(recommendationRows, 10));
        Iterator<RecommendationRow> it = recommendationRows.iterator();
        while (it.hasNext()) {
            arrayList.add(LanguageCodes.fromRow(it.next()));
        }
        // A recorded event offers removal from recordings; any other event offers adding.
        RecordingAction recordingAction = recorded ? RecordingAction.Remove : RecordingAction.Add;
        String parentalRating = event.parentalRating;
        Date start = event.start;
        String trailer = event.trailer;
        String tag = event.tag;
        // The channel's logo fills the fourth slot, and the caller's origin is passed through.
        return new DetailContentState(credits, seriesId, seriesTitle, channel.logoUrl, description, null, durationMillis, episodeTitle, genres, imageInfo, backgroundInfo, null, score, subscribed, remindable, playable, showRecording, id, itemType, listAction, deepLink, tv, playbackState, stream, ratingLabel, arrayList, recordingAction, parentalRating, origin, start, subtitle, title, 0);
    }

    /**
     * A VOD item is always playable, never remindable and never recordable. Its duration is in
     * seconds, and a locked item shows the placeholder's labels instead of progress.
     */
    public static final DetailContentState buildVodItem(boolean subscribed, LockedAssetPlaceholder lockedAssetPlaceholder, MyListItem myListItem, Stream stream, Rating rating, List<RecommendationRow> recommendationRows, String origin, EpgEvent vod) {
        Intrinsics.checkNotNullParameter(recommendationRows, "recommendationRows");
        Intrinsics.checkNotNullParameter(vod, "vod");
        String imageUrl = vod.imageUrl;
        ImageInfo imageInfo = imageUrl != null ? new ImageInfo(imageUrl, vod.imageWidth, vod.imageHeight) : null;
        String backgroundUrl = vod.backgroundUrl;
        ImageInfo backgroundInfo = backgroundUrl != null ? new ImageInfo(backgroundUrl, vod.backgroundWidth, vod.backgroundHeight) : null;
        String seriesTitle = vod.seriesTitle;
        Long seriesId = vod.seriesId;
        String episodeTitle = vod.episodeTitle;
        String title = vod.title;
        String subtitle = vod.subtitle;
        Long durationMillis = TimeUnit.SECONDS.toMillis(vod.duration);
        String description = vod.description;
        String genres = vod.genres;
        String credits = vod.credits;
        Float score = vod.score;
        long id = vod.id;
        ItemType itemType = ItemType.VOD;
        ListAction listAction = myListItem != null ? ListAction.Remove : ListAction.Add;
        String deepLink = vod.deepLink;
        PlaybackParams.Vod vodParams = new PlaybackParams.Vod(id);
        PlaybackState playbackState;
        if (vod.locked) {
            playbackState = new PlaybackState.ProgressLabels(lockedAssetPlaceholder != null ? lockedAssetPlaceholder.title : null, lockedAssetPlaceholder != null ? lockedAssetPlaceholder.message : null);
        } else {
            Number position = vod.position;
            // Progress needs a position and a positive duration. Position 45 of 90 seconds gives
            // 0.5.
            Float progress = position != null && vod.duration > 0 ? Float.valueOf((float) position.intValue() / vod.duration) : null;
            playbackState = ProgressFactory.create(progress, null);
        }
        String ratingLabel = rating != null ? rating.label : null;
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(recommendationRows, 10));
        Iterator<RecommendationRow> it = recommendationRows.iterator();
        while (it.hasNext()) {
            arrayList.add(LanguageCodes.fromRow(it.next()));
        }
        // Start and subtitle are null here, and the title comes from the VOD's name.
        return new DetailContentState(vod.actors, vod.categoryId, vod.categoryName, null, vod.description, vod.directors, durationMillis, vod.episode, genres, imageInfo, backgroundInfo, vod.imdbId, vod.imdbRating, subscribed, false, true, false, id, itemType, listAction, vod.origin, vodParams, playbackState, stream, ratingLabel, arrayList, RecordingAction.UnavailableForRecording, vod.released, origin, null, null, vod.name, 0);
    }
}
