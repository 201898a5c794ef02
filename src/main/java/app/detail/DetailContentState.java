/*
 * Holds, in 33 final fields, the data of one item's detail content: text metadata, images,
 * ratings, button visibility and states, playback parameters, a preview stream and recommendation
 * rows. The full constructor rejects a null itemType or title. A second constructor clears
 * selected optional values by a bit mask and then delegates to the full one. The static copy
 * builds a new instance from an existing one, keeping the fields its mask selects. equals and
 * hashCode both cover every field in declaration order, so states built from the same values
 * compare equal and hash alike.
 */
package app.detail;

import eu.obvano.data.model.Stream;
import app.home.model.HomeRowModel;

import java.util.Date;
import java.util.List;
import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;

public final class DetailContentState {
    /**
     * Nullable, like most reference fields here; null is compared and hashed as an ordinary value,
     * and toString prints it as null.
     */
    public final String actors;
    public final Long categoryId;
    public final String categoryName;
    public final String channelLogo;
    public final String desc;
    public final String directors;
    public final Long duration;
    public final String episode;
    /**
     * copy keeps this only when bit 0x100 of keepMask is set, and clears it otherwise.
     */
    public final Date expiration;
    public final String genres;
    public final ImageInfo image;
    public final ImageInfo imageWidescreen;
    public final String imdbId;
    public final Float imdbRating;
    /**
     * copy resets each of these four booleans to false when its bit is cleared, except
     * isRecordingButtonVisible, which then takes copy's argument.
     */
    public final boolean isMyListButtonVisible;
    public final boolean isMyListReminderAllowed;
    public final boolean isPlayButtonEnabled;
    public final boolean isRecordingButtonVisible;
    /**
     * Primitive, so never null; copy sets it to 0 when bit 0x40000 is cleared.
     */
    public final long itemId;
    /**
     * Checked non-null by the full constructor, which the mask constructor and copy both go
     * through.
     */
    public final app.model.ItemType itemType;
    public final app.repository.ListAction myListButtonState;
    public final String origin;
    public final PlaybackParams playbackParams;
    public final model.PlaybackState playButtonState;
    public final Stream previewStream;
    public final String rating;
    /**
     * Stored as the passed reference; equals compares the lists element by element.
     */
    public final List<HomeRowModel> recommendationRows;
    public final app.repository.RecordingAction recordingButtonState;
    public final String released;
    public final String shareText;
    public final Date start;
    public final String subtitle;
    /**
     * Never null, because every path that builds an instance ends in the full constructor's check.
     */
    public final String title;

    /**
     * Validates only itemType and title, then stores every argument as given, without copying or
     * normalising it.
     */
    public DetailContentState(String actors, Long categoryId, String categoryName, String channelLogo, String desc, String directors, Long duration, String episode, Date expiration, String genres, ImageInfo image, ImageInfo imageWidescreen, String imdbId, Float imdbRating, boolean isMyListButtonVisible, boolean isMyListReminderAllowed, boolean isPlayButtonEnabled, boolean isRecordingButtonVisible, long itemId, app.model.ItemType itemType, app.repository.ListAction myListButtonState, String origin, PlaybackParams playbackParams, model.PlaybackState playButtonState, Stream previewStream, String rating, List<HomeRowModel> recommendationRows, app.repository.RecordingAction recordingButtonState, String released, String shareText, Date start, String subtitle, String title) {
        // itemType is checked first, so when both values are null the failure names itemType.
        Intrinsics.checkNotNullParameter(itemType, "itemType");
        Intrinsics.checkNotNullParameter(title, "title");
        this.actors = actors;
        this.categoryId = categoryId;
        this.categoryName = categoryName;
        this.channelLogo = channelLogo;
        this.desc = desc;
        this.directors = directors;
        this.duration = duration;
        this.episode = episode;
        this.expiration = expiration;
        this.genres = genres;
        this.image = image;
        this.imageWidescreen = imageWidescreen;
        this.imdbId = imdbId;
        this.imdbRating = imdbRating;
        this.isMyListButtonVisible = isMyListButtonVisible;
        this.isMyListReminderAllowed = isMyListReminderAllowed;
        this.isPlayButtonEnabled = isPlayButtonEnabled;
        this.isRecordingButtonVisible = isRecordingButtonVisible;
        this.itemId = itemId;
        this.itemType = itemType;
        this.myListButtonState = myListButtonState;
        this.origin = origin;
        this.playbackParams = playbackParams;
        this.playButtonState = playButtonState;
        this.previewStream = previewStream;
        this.rating = rating;
        this.recommendationRows = recommendationRows;
        this.recordingButtonState = recordingButtonState;
        this.released = released;
        this.shareText = shareText;
        this.start = start;
        this.subtitle = subtitle;
        this.title = title;
    }

    // Each set bit in defaultsMask replaces the matching optional value with null; expiration is always null here.
    public DetailContentState(String actors, Long categoryId, String categoryName, String channelLogo, String desc, String directors, Long duration, String episode, String genres, ImageInfo image, ImageInfo imageWidescreen, String imdbId, Float imdbRating, boolean isMyListButtonVisible, boolean isMyListReminderAllowed, boolean isPlayButtonEnabled, boolean isRecordingButtonVisible, long itemId, app.model.ItemType itemType, app.repository.ListAction myListButtonState, String origin, PlaybackParams playbackParams, model.PlaybackState playButtonState, Stream previewStream, String rating, List recommendationRows, app.repository.RecordingAction recordingButtonState, String released, String shareText, Date start, String subtitle, String title, int defaultsMask) {
        // Bit positions follow the field order and count expiration as bit 8, even though it has
        // no parameter here. Bit 0 (1) is actors, bit 12 (4096) is imdbId and bit 31
        // (Integer.MIN_VALUE) is subtitle. Only the bits tested here act: mask 4097 nulls actors
        // and imdbId, while bit 4 (16) is never tested, so desc always passes through.
        this((defaultsMask & 1) != 0 ? null : actors, (defaultsMask & 2) != 0 ? null : categoryId, (defaultsMask & 4) != 0 ? null : categoryName, (defaultsMask & 8) != 0 ? null : channelLogo, desc, (defaultsMask & 32) != 0 ? null : directors, duration, (defaultsMask & 128) != 0 ? null : episode, null, (defaultsMask & 512) != 0 ? null : genres, image, imageWidescreen, (defaultsMask & 4096) != 0 ? null : imdbId, (defaultsMask & 8192) != 0 ? null : imdbRating, isMyListButtonVisible, isMyListReminderAllowed, isPlayButtonEnabled, isRecordingButtonVisible, itemId, itemType, myListButtonState, origin, playbackParams, playButtonState, previewStream, rating, recommendationRows, recordingButtonState, released, (defaultsMask & 536870912) != 0 ? null : shareText, (defaultsMask & 1073741824) != 0 ? null : start, (defaultsMask & Integer.MIN_VALUE) != 0 ? null : subtitle, title);
    }

    @Override
    public final String toString() {
        // Prints every field in declaration order as name=value, for example
        // DetailContentState(actors=null, categoryId=7, ..., title=Foo), with null fields shown as
        // null.
        StringBuilder sb = new StringBuilder("DetailContentState(actors=");
        sb.append(this.actors);
        sb.append(", categoryId=");
        sb.append(this.categoryId);
        sb.append(", categoryName=");
        sb.append(this.categoryName);
        sb.append(", channelLogo=");
        sb.append(this.channelLogo);
        sb.append(", desc=");
        sb.append(this.desc);
        sb.append(", directors=");
        sb.append(this.directors);
        sb.append(", duration=");
        sb.append(this.duration);
        sb.append(", episode=");
        sb.append(this.episode);
        sb.append(", expiration=");
        sb.append(this.expiration);
        sb.append(", genres=");
        sb.append(this.genres);
        sb.append(", image=");
        sb.append(this.image);
        sb.append(", imageWidescreen=");
        sb.append(this.imageWidescreen);
        sb.append(", imdbId=");
        sb.append(this.imdbId);
        sb.append(", imdbRating=");
        sb.append(this.imdbRating);
        sb.append(", isMyListButtonVisible=");
        sb.append(this.isMyListButtonVisible);
        sb.append(", isMyListReminderAllowed=");
        sb.append(this.isMyListReminderAllowed);
        sb.append(", isPlayButtonEnabled=");
        sb.append(this.isPlayButtonEnabled);
        sb.append(", isRecordingButtonVisible=");
        sb.append(this.isRecordingButtonVisible);
        sb.append(", itemId=");
        sb.append(this.itemId);
        sb.append(", itemType=");
        sb.append(this.itemType);
        sb.append(", myListButtonState=");
        sb.append(this.myListButtonState);
        sb.append(", origin=");
        sb.append(this.origin);
        sb.append(", playbackParams=");
        sb.append(this.playbackParams);
        sb.append(", playButtonState=");
        sb.append(this.playButtonState);
        sb.append(", previewStream=");
        sb.append(this.previewStream);
        sb.append(", rating=");
        sb.append(this.rating);
        sb.append(", recommendationRows=");
        sb.append(this.recommendationRows);
        sb.append(", recordingButtonState=");
        sb.append(this.recordingButtonState);
        sb.append(", released=");
        sb.append(this.released);
        sb.append(", shareText=");
        sb.append(this.shareText);
        sb.append(", start=");
        sb.append(this.start);
        sb.append(", subtitle=");
        sb.append(this.subtitle);
        sb.append(", title=");
        return sb.append(this.title).append(')').toString();
    }

    // Values whose bit is set in keepMask are taken from state; the others are cleared, except the
    // recording visibility and the two button states, which then take the given arguments.
    public static DetailContentState copy(DetailContentState state, boolean isRecordingButtonVisible, app.repository.ListAction myListButtonState, app.repository.RecordingAction recordingButtonState, int keepMask) {
        // Bit values double with each field in declaration order, from 0x1 for actors to
        // 0x80000000 for subtitle, the same layout as the mask constructor. A set bit keeps the
        // value from state; a cleared bit gives null, false or 0L.
        String actors = (keepMask & 0x1) != 0 ? state.actors : null;
        Long categoryId = (keepMask & 0x2) != 0 ? state.categoryId : null;
        String categoryName = (keepMask & 0x4) != 0 ? state.categoryName : null;
        String channelLogo = (keepMask & 0x8) != 0 ? state.channelLogo : null;
        String desc = (keepMask & 0x10) != 0 ? state.desc : null;
        String directors = (keepMask & 0x20) != 0 ? state.directors : null;
        Long duration = (keepMask & 0x40) != 0 ? state.duration : null;
        String episode = (keepMask & 0x80) != 0 ? state.episode : null;
        Date expiration = (keepMask & 0x100) != 0 ? state.expiration : null;
        String genres = (keepMask & 0x200) != 0 ? state.genres : null;
        ImageInfo image = (keepMask & 0x400) != 0 ? state.image : null;
        ImageInfo imageWidescreen = (keepMask & 0x800) != 0 ? state.imageWidescreen : null;
        String imdbId = (keepMask & 0x1000) != 0 ? state.imdbId : null;
        Float imdbRating = (keepMask & 0x2000) != 0 ? state.imdbRating : null;
        boolean isMyListButtonVisible = (keepMask & 0x4000) != 0 ? state.isMyListButtonVisible : false;
        boolean isMyListReminderAllowed = (keepMask & 0x8000) != 0 ? state.isMyListReminderAllowed : false;
        boolean isPlayButtonEnabled = (keepMask & 0x10000) != 0 ? state.isPlayButtonEnabled : false;
        // Unlike the other booleans, a cleared bit here takes the isRecordingButtonVisible
        // argument rather than false.
        boolean recordingButtonVisible = (keepMask & 0x20000) != 0 ? state.isRecordingButtonVisible : isRecordingButtonVisible;
        long itemId = (keepMask & 0x40000) != 0 ? state.itemId : 0L;
        app.model.ItemType itemType = (keepMask & 0x80000) != 0 ? state.itemType : null;
        // A cleared bit 0x100000 takes the myListButtonState argument instead of null;
        // recordingButtonState works the same way with bit 0x8000000.
        app.repository.ListAction myListState = (keepMask & 0x100000) != 0 ? state.myListButtonState : myListButtonState;
        String origin = (keepMask & 0x200000) != 0 ? state.origin : null;
        PlaybackParams playbackParams = (keepMask & 0x400000) != 0 ? state.playbackParams : null;
        model.PlaybackState playButtonState = (keepMask & 0x800000) != 0 ? state.playButtonState : null;
        Stream previewStream = (keepMask & 0x1000000) != 0 ? state.previewStream : null;
        String rating = (keepMask & 0x2000000) != 0 ? state.rating : null;
        List<HomeRowModel> recommendationRows = (keepMask & 0x4000000) != 0 ? state.recommendationRows : null;
        // Worked example: keepMask 0xF7EDFFFF is every bit except 0x20000, 0x100000 and 0x8000000,
        // so it keeps all of state and replaces only the recording visibility and the two button
        // states with the arguments.
        app.repository.RecordingAction recordingState = (keepMask & 0x8000000) != 0 ? state.recordingButtonState : recordingButtonState;
        String released = (keepMask & 0x10000000) != 0 ? state.released : null;
        String shareText = (keepMask & 0x20000000) != 0 ? state.shareText : null;
        Date start = (keepMask & 0x40000000) != 0 ? state.start : null;
        String subtitle = (keepMask & 0x80000000) != 0 ? state.subtitle : null;
        // title has no mask bit and is always taken from state.
        String title = state.title;
        Objects.requireNonNull(state);
        // These checks run after every field is chosen. Clearing bit 0x80000, 0x800000 or
        // 0x4000000, or passing a null button state whose bit is cleared, makes copy fail here
        // instead of building a state with a required field left null.
        Intrinsics.checkNotNullParameter(itemType, "itemType");
        Intrinsics.checkNotNullParameter(myListState, "myListButtonState");
        Intrinsics.checkNotNullParameter(playButtonState, "playButtonState");
        Intrinsics.checkNotNullParameter(recommendationRows, "recommendationRows");
        Intrinsics.checkNotNullParameter(recordingState, "recordingButtonState");
        Intrinsics.checkNotNullParameter(title, "title");
        // The arguments follow the full constructor's parameter order; only
        // recordingButtonVisible, myListState and recordingState differ from the field names.
        return new DetailContentState(actors, categoryId, categoryName, channelLogo, desc, directors, duration, episode, expiration, genres, image, imageWidescreen, imdbId, imdbRating, isMyListButtonVisible, isMyListReminderAllowed, isPlayButtonEnabled, recordingButtonVisible, itemId, itemType, myListState, origin, playbackParams, playButtonState, previewStream, rating, recommendationRows, recordingState, released, shareText, start, subtitle, title);
    }

    @Override
    public final boolean equals(Object obj) {
        // The same reference skips all 33 comparisons.
        if (this == obj) {
            return true;
        }
        // Any other type, including null, is unequal; the class is final, so no subclass can break
        // symmetry.
        if (!(obj instanceof DetailContentState)) {
            return false;
        }
        DetailContentState other = (DetailContentState) obj;
        // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals on the first
        // value; the first field that differs returns false.
        if (!Intrinsics.areEqual(this.actors, other.actors)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.categoryId, other.categoryId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.categoryName, other.categoryName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.channelLogo, other.channelLogo)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.desc, other.desc)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.directors, other.directors)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.duration, other.duration)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.episode, other.episode)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.expiration, other.expiration)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.genres, other.genres)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.image, other.image)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.imageWidescreen, other.imageWidescreen)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.imdbId, other.imdbId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.imdbRating, other.imdbRating)) {
            return false;
        }
        if (this.isMyListButtonVisible != other.isMyListButtonVisible) {
            return false;
        }
        if (this.isMyListReminderAllowed != other.isMyListReminderAllowed) {
            return false;
        }
        if (this.isPlayButtonEnabled != other.isPlayButtonEnabled) {
            return false;
        }
        if (this.isRecordingButtonVisible != other.isRecordingButtonVisible) {
            return false;
        }
        if (this.itemId != other.itemId) {
            return false;
        }
        // itemType, myListButtonState and recordingButtonState are compared by reference, while
        // playButtonState uses equals.
        if (this.itemType != other.itemType) {
            return false;
        }
        if (this.myListButtonState != other.myListButtonState) {
            return false;
        }
        if (!Intrinsics.areEqual(this.origin, other.origin)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.playbackParams, other.playbackParams)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.playButtonState, other.playButtonState)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.previewStream, other.previewStream)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.rating, other.rating)) {
            return false;
        }
        // List equality: the same size, with rows pairwise equal in the same order.
        if (!Intrinsics.areEqual(this.recommendationRows, other.recommendationRows)) {
            return false;
        }
        if (this.recordingButtonState != other.recordingButtonState) {
            return false;
        }
        if (!Intrinsics.areEqual(this.released, other.released)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.shareText, other.shareText)) {
            return false;
        }
        // Date values match when they hold the same millisecond instant.
        if (!Intrinsics.areEqual(this.start, other.start)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.subtitle, other.subtitle)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, other.title)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String actors = this.actors;
        // Uses the 31-multiplier scheme over every field, in the same order as equals, so equal
        // states hash alike; each null nullable field adds 0.
        int result = (actors == null ? 0 : actors.hashCode()) * 31;
        Long categoryId = this.categoryId;
        result = (result + (categoryId == null ? 0 : categoryId.hashCode())) * 31;
        String categoryName = this.categoryName;
        result = (result + (categoryName == null ? 0 : categoryName.hashCode())) * 31;
        String channelLogo = this.channelLogo;
        result = (result + (channelLogo == null ? 0 : channelLogo.hashCode())) * 31;
        String desc = this.desc;
        result = (result + (desc == null ? 0 : desc.hashCode())) * 31;
        String directors = this.directors;
        result = (result + (directors == null ? 0 : directors.hashCode())) * 31;
        Long duration = this.duration;
        result = (result + (duration == null ? 0 : duration.hashCode())) * 31;
        String episode = this.episode;
        result = (result + (episode == null ? 0 : episode.hashCode())) * 31;
        Date expiration = this.expiration;
        result = (result + (expiration == null ? 0 : expiration.hashCode())) * 31;
        String genres = this.genres;
        result = (result + (genres == null ? 0 : genres.hashCode())) * 31;
        ImageInfo image = this.image;
        result = (result + (image == null ? 0 : image.hashCode())) * 31;
        ImageInfo imageWidescreen = this.imageWidescreen;
        result = (result + (imageWidescreen == null ? 0 : imageWidescreen.hashCode())) * 31;
        String imdbId = this.imdbId;
        result = (result + (imdbId == null ? 0 : imdbId.hashCode())) * 31;
        Float imdbRating = this.imdbRating;
        result = (result + (imdbRating == null ? 0 : imdbRating.hashCode())) * 31;
        // Each boolean contributes 1 or 0 before the multiply.
        result = (result + (this.isMyListButtonVisible ? 1 : 0)) * 31;
        result = (result + (this.isMyListReminderAllowed ? 1 : 0)) * 31;
        result = (result + (this.isPlayButtonEnabled ? 1 : 0)) * 31;
        result = (result + (this.isRecordingButtonVisible ? 1 : 0)) * 31;
        long itemId = this.itemId;
        // A long is folded by XORing its high and low halves: itemId 0x100000002 gives
        // 0x100000003, and the int cast keeps 3.
        result = (result + (int) (itemId ^ (itemId >>> 32))) * 31;
        // itemType, myListButtonState, playButtonState, recommendationRows and
        // recordingButtonState are hashed with no null check, so hashCode assumes they are
        // non-null, as copy enforces.
        result = (result + this.itemType.hashCode()) * 31;
        result = (result + this.myListButtonState.hashCode()) * 31;
        String origin = this.origin;
        result = (result + (origin == null ? 0 : origin.hashCode())) * 31;
        PlaybackParams playbackParams = this.playbackParams;
        result = (result + (playbackParams == null ? 0 : playbackParams.hashCode())) * 31;
        result = (result + this.playButtonState.hashCode()) * 31;
        Stream previewStream = this.previewStream;
        result = (result + (previewStream == null ? 0 : previewStream.hashCode())) * 31;
        String rating = this.rating;
        result = (result + (rating == null ? 0 : rating.hashCode())) * 31;
        result = (result + this.recommendationRows.hashCode()) * 31;
        result = (result + this.recordingButtonState.hashCode()) * 31;
        String released = this.released;
        result = (result + (released == null ? 0 : released.hashCode())) * 31;
        String shareText = this.shareText;
        result = (result + (shareText == null ? 0 : shareText.hashCode())) * 31;
        Date start = this.start;
        result = (result + (start == null ? 0 : start.hashCode())) * 31;
        String subtitle = this.subtitle;
        result = (result + (subtitle == null ? 0 : subtitle.hashCode())) * 31;
        // The last field is added without the trailing multiply by 31.
        return result + this.title.hashCode();
    }
}
