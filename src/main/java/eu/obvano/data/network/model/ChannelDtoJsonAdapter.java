/*
 * Converts ChannelDto to and from the middleware's JSON channel object, whose keys include
 * snake_case names such as logo_url and archive_days. fromJson starts the locals of defaulted
 * properties at their Kotlin default values and every other local at null. It then overwrites a
 * local for each key found and checks the four required keys after endObject. toJson emits all
 * sixteen keys in options order. Six adapters from the Moshi instance are shared across properties
 * of the same type.
 */
package eu.obvano.data.network.model;

import app.model.ChannelType;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;
import com.squareup.moshi.internal.Util;
import java.io.IOException;
import java.util.Collections;
import java.util.List;

/**
 * Reads and writes ChannelDto as a JSON object keyed by the names in options.
 */
public final class ChannelDtoJsonAdapter extends JsonAdapter<ChannelDto> {
    /**
     * The position of each name here is the index that selectName returns and that the switch in
     * fromJson matches. Reordering this list requires renumbering those cases.
     */
    public final JsonReader.Options options = JsonReader.Options.of("id", "name", "number", "logo_url", "category", "description", "favorite", "locked", "type", "position", "language", "age_rating", "archive_days", "provider", "thumbnail_url", "group");
    public final JsonAdapter<Long> longAdapter;
    public final JsonAdapter<String> stringAdapter;
    /**
     * The parameterized List<Long> type makes the category elements decode as Long values rather
     * than through a generic Object adapter.
     */
    public final JsonAdapter<List<Long>> listLongAdapter;
    public final JsonAdapter<Integer> intAdapter;
    public final JsonAdapter<ChannelType> channelTypeAdapter;
    public final JsonAdapter<Integer> nullableIntAdapter;

    public ChannelDtoJsonAdapter(Moshi moshi) {
        longAdapter = moshi.adapter(Long.TYPE, Collections.emptySet(), "id");
        stringAdapter = moshi.adapter(String.class, Collections.emptySet(), "name");
        listLongAdapter = moshi.adapter(Types.newParameterizedType(List.class, Long.class), Collections.emptySet(), "category");
        // This single primitive int adapter reads favorite, locked, position and archive_days.
        // Because it is primitive, each of those is null-checked after reading.
        intAdapter = moshi.adapter(Integer.TYPE, Collections.emptySet(), "favorite");
        channelTypeAdapter = moshi.adapter(ChannelType.class, Collections.emptySet(), "type");
        // Looked up with the boxed Integer class, so age_rating accepts JSON null and stays null,
        // unlike the four fields read by intAdapter.
        nullableIntAdapter = moshi.adapter(Integer.class, Collections.emptySet(), "ageRating");
    }

    @Override
    public ChannelDto fromJson(JsonReader reader) throws IOException {
        reader.beginObject();
        Long id = null;
        String name = null;
        String number = null;
        String logoUrl = null;
        // category, favorite, locked, position and archiveDays start at the declared Kotlin
        // defaults, an empty list and 0. An absent key therefore keeps the default, but a key that
        // is present with JSON null is rejected by the checks below instead of falling back to the
        // default.
        List<Long> category = Collections.emptyList();
        String description = null;
        Integer favorite = 0;
        Integer locked = 0;
        // type has no default, so it starts null like id, name and number. This lets the checks
        // after endObject detect it as missing.
        ChannelType type = null;
        Integer position = 0;
        String language = null;
        Integer ageRating = null;
        Integer archiveDays = 0;
        String provider = null;
        String thumbnailUrl = null;
        String group = null;
        while (reader.hasNext()) {
            // Indices run from 0 for id to 15 for group, in options order. A duplicate key
            // overwrites the earlier value.
            switch (reader.selectName(options)) {
                case 0:
                    id = longAdapter.fromJson(reader);
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader);
                    }
                    break;
                case 1:
                    name = stringAdapter.fromJson(reader);
                    if (name == null) {
                        throw Util.unexpectedNull("name", "name", reader);
                    }
                    break;
                case 2:
                    number = stringAdapter.fromJson(reader);
                    if (number == null) {
                        throw Util.unexpectedNull("number", "number", reader);
                    }
                    break;
                case 3:
                    // Nullable strings such as logo_url, description, language, provider,
                    // thumbnail_url and group take JSON null without a check and end up null.
                    logoUrl = stringAdapter.fromJson(reader);
                    break;
                case 4:
                    category = listLongAdapter.fromJson(reader);
                    if (category == null) {
                        throw Util.unexpectedNull("category", "category", reader);
                    }
                    break;
                case 5:
                    description = stringAdapter.fromJson(reader);
                    break;
                case 6:
                    favorite = intAdapter.fromJson(reader);
                    if (favorite == null) {
                        throw Util.unexpectedNull("favorite", "favorite", reader);
                    }
                    break;
                case 7:
                    locked = intAdapter.fromJson(reader);
                    if (locked == null) {
                        throw Util.unexpectedNull("locked", "locked", reader);
                    }
                    break;
                case 8:
                    type = channelTypeAdapter.fromJson(reader);
                    if (type == null) {
                        throw Util.unexpectedNull("type", "type", reader);
                    }
                    break;
                case 9:
                    position = intAdapter.fromJson(reader);
                    if (position == null) {
                        throw Util.unexpectedNull("position", "position", reader);
                    }
                    break;
                case 10:
                    language = stringAdapter.fromJson(reader);
                    break;
                case 11:
                    ageRating = nullableIntAdapter.fromJson(reader);
                    break;
                case 12:
                    archiveDays = intAdapter.fromJson(reader);
                    if (archiveDays == null) {
                        throw Util.unexpectedNull("archiveDays", "archive_days", reader);
                    }
                    break;
                case 13:
                    provider = stringAdapter.fromJson(reader);
                    break;
                case 14:
                    thumbnailUrl = stringAdapter.fromJson(reader);
                    break;
                case 15:
                    group = stringAdapter.fromJson(reader);
                    break;
                // Keys the middleware sends that are not in options are skipped, name and value,
                // so new server fields do not break reading.
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    break;
            }
        }
        reader.endObject();
        // Only id, name, number and type are required. {"id":7,"name":"One","number":"1","type":…}
        // gives a ChannelDto with category empty, favorite, locked, position and archiveDays 0,
        // and all nullable fields null.
        if (id == null) {
            throw Util.missingProperty("id", "id", reader);
        }
        if (name == null) {
            throw Util.missingProperty("name", "name", reader);
        }
        if (number == null) {
            throw Util.missingProperty("number", "number", reader);
        }
        if (type == null) {
            throw Util.missingProperty("type", "type", reader);
        }
        // Every argument is passed explicitly, so the Kotlin defaults are not applied here. The
        // locals already carry those default values.
        return new ChannelDto(id, name, number, logoUrl, category, description, favorite, locked, type, position, language, ageRating, archiveDays, provider, thumbnailUrl, group);
    }

    @Override
    public void toJson(JsonWriter writer, ChannelDto value) throws IOException {
        if (value == null) {
            throw new NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.");
        }
        // All sixteen keys are written in options order, including the defaulted ones. For the
        // nullable strings and age_rating, whether a null appears or is dropped depends on the
        // writer's serializeNulls setting.
        writer.beginObject();
        writer.name("id");
        longAdapter.toJson(writer, value.getId());
        writer.name("name");
        stringAdapter.toJson(writer, value.getName());
        writer.name("number");
        stringAdapter.toJson(writer, value.getNumber());
        writer.name("logo_url");
        stringAdapter.toJson(writer, value.getLogoUrl());
        writer.name("category");
        listLongAdapter.toJson(writer, value.getCategory());
        writer.name("description");
        stringAdapter.toJson(writer, value.getDescription());
        writer.name("favorite");
        intAdapter.toJson(writer, value.getFavorite());
        writer.name("locked");
        intAdapter.toJson(writer, value.getLocked());
        writer.name("type");
        channelTypeAdapter.toJson(writer, value.getType());
        writer.name("position");
        intAdapter.toJson(writer, value.getPosition());
        writer.name("language");
        stringAdapter.toJson(writer, value.getLanguage());
        writer.name("age_rating");
        nullableIntAdapter.toJson(writer, value.getAgeRating());
        writer.name("archive_days");
        intAdapter.toJson(writer, value.getArchiveDays());
        writer.name("provider");
        stringAdapter.toJson(writer, value.getProvider());
        writer.name("thumbnail_url");
        stringAdapter.toJson(writer, value.getThumbnailUrl());
        writer.name("group");
        stringAdapter.toJson(writer, value.getGroup());
        writer.endObject();
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(ChannelDto)";
    }
}
