/*
 * Turns a JSON object into a Recommendation in one streaming pass and writes one back, using nine
 * delegate adapters. The constructor fetches them once from the given Moshi, and each is reused
 * for every property of its type. fromJson seeds 42 locals, overwrites each as its key arrives,
 * skips unknown keys and then calls Recommendation's full constructor, so no key is required. The
 * non-null properties (id, item_id, content_id, entity_format, is_locked, disabled) may be absent
 * but never null. toJson writes the constructor properties back in the order of options, so an
 * object read and written again keeps its fields and gains defaults for the absent ones.
 */
package eu.obvano.data.model;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;
import java.io.IOException;
import java.util.Collections;
import app.model.ItemType;
import domain.ImageActionType;
import java.util.Date;

/**
 * Reads and writes Recommendation as a JSON object keyed by the names in options; absent fields keep the class defaults.
 */
public final class RecommendationJsonAdapter extends JsonAdapter<Recommendation> {
    /** The index of each name is its case number in fromJson. */
    private final JsonReader.Options options = JsonReader.Options.of("id", "item_id", "content_id", "entity_format", "title", "subtitle", "description", "start", "end", "duration", "position", "preferred_start_offset", "image", "image_width", "image_height", "wide_image", "wide_image_width", "wide_image_height", "background_url", "background_width", "background_height", "channel_id", "channel_name", "channel_logo", "episode", "genres", "expiration", "external_id", "follow", "image_action_type", "image_action_url", "is_locked", "disabled", "is_video_loop_enabled", "is_video_sound_enabled", "rating", "rating_id", "parental_rating", "deep_link", "trailer", "video", "video_label");
    /**
     * longAdapter comes from Long.TYPE and backs only the non-null id, item_id and content_id.
     * nullableLongAdapter comes from Long.class and backs duration, channel_id and rating_id, so
     * the split follows which Kotlin properties are nullable.
     */
    private final JsonAdapter<Long> longAdapter;
    private final JsonAdapter<ItemType> itemTypeAdapter;
    private final JsonAdapter<String> stringAdapter;
    /**
     * Moshi has no built-in adapter for java.util.Date, so the Moshi passed to the constructor
     * must have one registered or the lookup throws; this adapter serves start, end and
     * expiration.
     */
    private final JsonAdapter<Date> dateAdapter;
    private final JsonAdapter<Long> nullableLongAdapter;
    private final JsonAdapter<Integer> nullableIntAdapter;
    private final JsonAdapter<ImageActionType> imageActionTypeAdapter;
    /**
     * Boolean.TYPE backs the non-null is_locked and disabled; Boolean.class backs the two nullable
     * video flags.
     */
    private final JsonAdapter<Boolean> booleanAdapter;
    private final JsonAdapter<Boolean> nullableBooleanAdapter;

    /**
     * The name argument only labels lookup errors, so stringAdapter, fetched with "title", also
     * reads subtitle, image, genres and every other string key.
     */
    public RecommendationJsonAdapter(Moshi moshi) {
        longAdapter = moshi.adapter(Long.TYPE, Collections.emptySet(), "id");
        itemTypeAdapter = moshi.adapter(ItemType.class, Collections.emptySet(), "entityFormat");
        stringAdapter = moshi.adapter(String.class, Collections.emptySet(), "title");
        dateAdapter = moshi.adapter(Date.class, Collections.emptySet(), "start");
        nullableLongAdapter = moshi.adapter(Long.class, Collections.emptySet(), "duration");
        nullableIntAdapter = moshi.adapter(Integer.class, Collections.emptySet(), "position");
        imageActionTypeAdapter = moshi.adapter(ImageActionType.class, Collections.emptySet(), "imageActionType");
        booleanAdapter = moshi.adapter(Boolean.TYPE, Collections.emptySet(), "isLocked");
        nullableBooleanAdapter = moshi.adapter(Boolean.class, Collections.emptySet(), "isVideoLoopEnabled");
    }

    @Override
    public Recommendation fromJson(JsonReader reader) throws IOException {
        // Locals start at the same defaults as Recommendation's constructor (0L, ItemType.Unknown,
        // false, otherwise null). The full constructor is called below with every argument, so a
        // key absent from the JSON must yield the value Kotlin would have chosen. Changing a
        // default in Recommendation means changing it here too.
        Long id = 0L;
        Long itemId = 0L;
        Long contentId = 0L;
        ItemType entityFormat = ItemType.Unknown;
        String title = null;
        String subtitle = null;
        String description = null;
        Date start = null;
        Date end = null;
        Long duration = null;
        Integer position = null;
        Integer preferredStartOffset = null;
        String image = null;
        Integer imageWidth = null;
        Integer imageHeight = null;
        String wideImage = null;
        Integer wideImageWidth = null;
        Integer wideImageHeight = null;
        String backgroundUrl = null;
        Integer backgroundWidth = null;
        Integer backgroundHeight = null;
        Long channelId = null;
        String channelName = null;
        String channelLogo = null;
        String episode = null;
        String genres = null;
        Date expiration = null;
        String externalId = null;
        Integer follow = null;
        ImageActionType imageActionType = null;
        String imageActionUrl = null;
        Boolean isLocked = false;
        Boolean disabled = false;
        Boolean isVideoLoopEnabled = null;
        Boolean isVideoSoundEnabled = null;
        Integer rating = null;
        Long ratingId = null;
        String parentalRating = null;
        String deepLink = null;
        String trailer = null;
        String video = null;
        String videoLabel = null;
        // All per-read state lives in these locals and the adapter keeps none in fields, so one
        // instance can decode many objects in turn.
        reader.beginObject();
        while (reader.hasNext()) {
            // selectName maps a known key to its index in options; keys may come in any order, and
            // a repeated key overwrites the earlier value.
            switch (reader.selectName(options)) {
                // selectName does not consume an unknown key, so skipName and then skipValue drop
                // it together with any nested object or array, and extra fields in the JSON are
                // ignored.
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    // A present id whose adapter returns null fails with unexpectedNull, naming
                    // both the Kotlin and the JSON name, because the Kotlin property can't hold
                    // null; an absent id keeps 0L.
                    id = longAdapter.fromJson(reader);
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader);
                    }
                    break;
                case 1:
                    itemId = longAdapter.fromJson(reader);
                    if (itemId == null) {
                        throw Util.unexpectedNull("itemId", "item_id", reader);
                    }
                    break;
                case 2:
                    contentId = longAdapter.fromJson(reader);
                    if (contentId == null) {
                        throw Util.unexpectedNull("contentId", "content_id", reader);
                    }
                    break;
                case 3:
                    // entityFormat has a default but is non-null, so an explicit null is an error
                    // rather than a fallback; only a missing key gives ItemType.Unknown.
                    entityFormat = itemTypeAdapter.fromJson(reader);
                    if (entityFormat == null) {
                        throw Util.unexpectedNull("entityFormat", "entity_format", reader);
                    }
                    break;
                case 4:
                    // Nullable properties take the adapter's result as is, so an explicit JSON
                    // null and an absent key both end as null.
                    title = stringAdapter.fromJson(reader);
                    break;
                case 5:
                    subtitle = stringAdapter.fromJson(reader);
                    break;
                case 6:
                    description = stringAdapter.fromJson(reader);
                    break;
                case 7:
                    // The registered Date adapter decides which date format is accepted, and its
                    // exceptions pass out of fromJson, since nothing here catches them.
                    start = dateAdapter.fromJson(reader);
                    break;
                case 8:
                    end = dateAdapter.fromJson(reader);
                    break;
                case 9:
                    duration = nullableLongAdapter.fromJson(reader);
                    break;
                case 10:
                    position = nullableIntAdapter.fromJson(reader);
                    break;
                case 11:
                    preferredStartOffset = nullableIntAdapter.fromJson(reader);
                    break;
                case 12:
                    image = stringAdapter.fromJson(reader);
                    break;
                case 13:
                    imageWidth = nullableIntAdapter.fromJson(reader);
                    break;
                case 14:
                    imageHeight = nullableIntAdapter.fromJson(reader);
                    break;
                case 15:
                    wideImage = stringAdapter.fromJson(reader);
                    break;
                case 16:
                    wideImageWidth = nullableIntAdapter.fromJson(reader);
                    break;
                case 17:
                    wideImageHeight = nullableIntAdapter.fromJson(reader);
                    break;
                case 18:
                    backgroundUrl = stringAdapter.fromJson(reader);
                    break;
                case 19:
                    backgroundWidth = nullableIntAdapter.fromJson(reader);
                    break;
                case 20:
                    backgroundHeight = nullableIntAdapter.fromJson(reader);
                    break;
                case 21:
                    channelId = nullableLongAdapter.fromJson(reader);
                    break;
                case 22:
                    channelName = stringAdapter.fromJson(reader);
                    break;
                case 23:
                    channelLogo = stringAdapter.fromJson(reader);
                    break;
                case 24:
                    episode = stringAdapter.fromJson(reader);
                    break;
                case 25:
                    genres = stringAdapter.fromJson(reader);
                    break;
                case 26:
                    expiration = dateAdapter.fromJson(reader);
                    break;
                case 27:
                    externalId = stringAdapter.fromJson(reader);
                    break;
                case 28:
                    follow = nullableIntAdapter.fromJson(reader);
                    break;
                case 29:
                    imageActionType = imageActionTypeAdapter.fromJson(reader);
                    break;
                case 30:
                    imageActionUrl = stringAdapter.fromJson(reader);
                    break;
                case 31:
                    // isLocked and disabled behave like id: they default to false when absent and
                    // fail when present but null.
                    isLocked = booleanAdapter.fromJson(reader);
                    if (isLocked == null) {
                        throw Util.unexpectedNull("isLocked", "is_locked", reader);
                    }
                    break;
                case 32:
                    disabled = booleanAdapter.fromJson(reader);
                    if (disabled == null) {
                        throw Util.unexpectedNull("disabled", "disabled", reader);
                    }
                    break;
                case 33:
                    // Unlike is_locked, the video flags are nullable, so a null and a missing key
                    // both leave them null, which is distinct from false.
                    isVideoLoopEnabled = nullableBooleanAdapter.fromJson(reader);
                    break;
                case 34:
                    isVideoSoundEnabled = nullableBooleanAdapter.fromJson(reader);
                    break;
                case 35:
                    rating = nullableIntAdapter.fromJson(reader);
                    break;
                case 36:
                    ratingId = nullableLongAdapter.fromJson(reader);
                    break;
                case 37:
                    parentalRating = stringAdapter.fromJson(reader);
                    break;
                case 38:
                    deepLink = stringAdapter.fromJson(reader);
                    break;
                case 39:
                    trailer = stringAdapter.fromJson(reader);
                    break;
                case 40:
                    video = stringAdapter.fromJson(reader);
                    break;
                case 41:
                    videoLabel = stringAdapter.fromJson(reader);
                    break;
            }
        }
        // endObject consumes the closing brace, which leaves the reader after this object, where a
        // list adapter reading the next element expects it.
        reader.endObject();
        // The call is positional and must list all 42 values in the order of Recommendation's
        // primary constructor, because Java can't use Kotlin defaults or named arguments. Adding a
        // property therefore means adding its name to options, a local with the same default, a
        // case, an argument here and a write in toJson.
        return new Recommendation(id, itemId, contentId, entityFormat, title, subtitle, description, start, end, duration, position, preferredStartOffset, image, imageWidth, imageHeight, wideImage, wideImageWidth, wideImageHeight, backgroundUrl, backgroundWidth, backgroundHeight, channelId, channelName, channelLogo, episode, genres, expiration, externalId, follow, imageActionType, imageActionUrl, isLocked, disabled, isVideoLoopEnabled, isVideoSoundEnabled, rating, ratingId, parentalRating, deepLink, trailer, video, videoLabel);
    }

    @Override
    public void toJson(JsonWriter writer, Recommendation value) throws IOException {
        // A null Recommendation is refused; Moshi's nullSafe() wrapper is how a nullable one is
        // written as JSON null.
        if (value == null) {
            throw new NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.");
        }
        // Every constructor property is written under its JSON name in options order, and nulls
        // follow the writer's serializeNulls setting. type, itemType and imageUrl are never
        // written, because they are rebuilt from entity_format and image.
        writer.beginObject();
        writer.name("id");
        longAdapter.toJson(writer, value.id);
        writer.name("item_id");
        longAdapter.toJson(writer, value.itemId);
        writer.name("content_id");
        longAdapter.toJson(writer, value.contentId);
        writer.name("entity_format");
        itemTypeAdapter.toJson(writer, value.entityFormat);
        writer.name("title");
        stringAdapter.toJson(writer, value.title);
        writer.name("subtitle");
        stringAdapter.toJson(writer, value.subtitle);
        writer.name("description");
        stringAdapter.toJson(writer, value.description);
        writer.name("start");
        dateAdapter.toJson(writer, value.start);
        writer.name("end");
        dateAdapter.toJson(writer, value.end);
        writer.name("duration");
        nullableLongAdapter.toJson(writer, value.duration);
        writer.name("position");
        nullableIntAdapter.toJson(writer, value.position);
        writer.name("preferred_start_offset");
        nullableIntAdapter.toJson(writer, value.preferredStartOffset);
        writer.name("image");
        stringAdapter.toJson(writer, value.image);
        writer.name("image_width");
        nullableIntAdapter.toJson(writer, value.imageWidth);
        writer.name("image_height");
        nullableIntAdapter.toJson(writer, value.imageHeight);
        writer.name("wide_image");
        stringAdapter.toJson(writer, value.wideImage);
        writer.name("wide_image_width");
        nullableIntAdapter.toJson(writer, value.wideImageWidth);
        writer.name("wide_image_height");
        nullableIntAdapter.toJson(writer, value.wideImageHeight);
        writer.name("background_url");
        stringAdapter.toJson(writer, value.backgroundUrl);
        writer.name("background_width");
        nullableIntAdapter.toJson(writer, value.backgroundWidth);
        writer.name("background_height");
        nullableIntAdapter.toJson(writer, value.backgroundHeight);
        writer.name("channel_id");
        nullableLongAdapter.toJson(writer, value.channelId);
        writer.name("channel_name");
        stringAdapter.toJson(writer, value.channelName);
        writer.name("channel_logo");
        stringAdapter.toJson(writer, value.channelLogo);
        writer.name("episode");
        stringAdapter.toJson(writer, value.episode);
        writer.name("genres");
        stringAdapter.toJson(writer, value.genres);
        writer.name("expiration");
        dateAdapter.toJson(writer, value.expiration);
        writer.name("external_id");
        stringAdapter.toJson(writer, value.externalId);
        writer.name("follow");
        nullableIntAdapter.toJson(writer, value.follow);
        writer.name("image_action_type");
        imageActionTypeAdapter.toJson(writer, value.imageActionType);
        writer.name("image_action_url");
        stringAdapter.toJson(writer, value.imageActionUrl);
        writer.name("is_locked");
        // isLocked and disabled are non-null Kotlin Booleans exposed as primitive fields, so they
        // are boxed for the Boolean.TYPE adapter and are never null here.
        booleanAdapter.toJson(writer, value.isLocked);
        writer.name("disabled");
        booleanAdapter.toJson(writer, value.disabled);
        writer.name("is_video_loop_enabled");
        nullableBooleanAdapter.toJson(writer, value.isVideoLoopEnabled);
        writer.name("is_video_sound_enabled");
        nullableBooleanAdapter.toJson(writer, value.isVideoSoundEnabled);
        writer.name("rating");
        nullableIntAdapter.toJson(writer, value.rating);
        writer.name("rating_id");
        nullableLongAdapter.toJson(writer, value.ratingId);
        writer.name("parental_rating");
        stringAdapter.toJson(writer, value.parentalRating);
        writer.name("deep_link");
        stringAdapter.toJson(writer, value.deepLink);
        writer.name("trailer");
        stringAdapter.toJson(writer, value.trailer);
        writer.name("video");
        stringAdapter.toJson(writer, value.video);
        writer.name("video_label");
        stringAdapter.toJson(writer, value.videoLabel);
        writer.endObject();
    }

    @Override
    public String toString() {
        // Names the adapter when Moshi or a caller prints it.
        return "GeneratedJsonAdapter(Recommendation)";
    }
}
