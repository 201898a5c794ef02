/*
 * Converts Vendor to and from JSON for Moshi, and only id is required. Every flag defaults to
 * false, input_delay and playback_timeout to 0, links to an empty list, and multicast_player,
 * login_image_path and phone to null. fromJson reads keys in any order into boxed locals primed
 * with those defaults, skips unknown keys, and checks for id only after the object is closed.
 * toJson writes all fifteen properties back under the same names. Adapters are looked up once in
 * the constructor and shared by all properties of the same type.
 */
package eu.obvano.data.model;

import app.model.PlayerType;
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
 * Reads and writes Vendor as a JSON object keyed by the names in options.
 */
public final class VendorJsonAdapter extends JsonAdapter<Vendor> {
    public final JsonReader.Options options = JsonReader.Options.of("id", "reminders_enabled", "input_delay", "playback_timeout", "multicast_player", "share_enabled", "show_channel_numbers", "settings", "radio_events_enabled", "is_mac_address_login_enabled", "is_qr_code_login_enabled", "login_by_mac_enabled", "login_image_path", "links", "phone");
    /**
     * Primitive long adapter shared by id, input_delay and playback_timeout, so none of them may
     * be null in the JSON.
     */
    public final JsonAdapter<Long> longAdapter;
    /**
     * Primitive boolean adapter shared by all eight flags, so a JSON null for any of them is an
     * error.
     */
    public final JsonAdapter<Boolean> booleanAdapter;
    public final JsonAdapter<PlayerType> playerTypeAdapter;
    /**
     * Shared by login_image_path and phone; a JSON null is kept as null.
     */
    public final JsonAdapter<String> stringAdapter;
    /**
     * The type is built with Types.newParameterizedType so that Moshi resolves List<String> with
     * String elements.
     */
    public final JsonAdapter<List<String>> listStringAdapter;

    public VendorJsonAdapter(Moshi moshi) {
        longAdapter = moshi.adapter(Long.TYPE, Collections.emptySet(), "id");
        booleanAdapter = moshi.adapter(Boolean.TYPE, Collections.emptySet(), "remindersEnabled");
        playerTypeAdapter = moshi.adapter(PlayerType.class, Collections.emptySet(), "multicastPlayer");
        stringAdapter = moshi.adapter(String.class, Collections.emptySet(), "loginImagePath");
        listStringAdapter = moshi.adapter(Types.newParameterizedType(List.class, String.class), Collections.emptySet(), "links");
    }

    @Override
    public Vendor fromJson(JsonReader reader) throws IOException {
        reader.beginObject();
        // id starts at null because it has no default, which lets the check after endObject tell a
        // missing id from a present one. The other locals start at Vendor's defaults, so a missing
        // key behaves like the Kotlin default argument.
        Long id = null;
        Boolean remindersEnabled = false;
        Long inputDelay = 0L;
        Long playbackTimeout = 0L;
        PlayerType multicastPlayer = null;
        Boolean shareEnabled = false;
        Boolean showChannelNumbers = false;
        Boolean settings = false;
        Boolean radioEventsEnabled = false;
        Boolean isMacAddressLoginEnabled = false;
        Boolean isQrCodeLoginEnabled = false;
        Boolean loginByMacEnabled = false;
        String loginImagePath = null;
        List<String> links = Collections.emptyList();
        String phone = null;
        while (reader.hasNext()) {
            switch (reader.selectName(options)) {
                case 0:
                    // A present id of null fails here, and a missing id fails after the loop.
                    id = longAdapter.fromJson(reader);
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader);
                    }
                    break;
                case 1:
                    remindersEnabled = booleanAdapter.fromJson(reader);
                    if (remindersEnabled == null) {
                        throw Util.unexpectedNull("remindersEnabled", "reminders_enabled", reader);
                    }
                    break;
                case 2:
                    inputDelay = longAdapter.fromJson(reader);
                    if (inputDelay == null) {
                        throw Util.unexpectedNull("inputDelay", "input_delay", reader);
                    }
                    break;
                case 3:
                    playbackTimeout = longAdapter.fromJson(reader);
                    if (playbackTimeout == null) {
                        throw Util.unexpectedNull("playbackTimeout", "playback_timeout", reader);
                    }
                    break;
                case 4:
                    // multicast_player has no null check, so whatever its adapter returns, null
                    // included, is passed on to Vendor.
                    multicastPlayer = playerTypeAdapter.fromJson(reader);
                    break;
                case 5:
                    shareEnabled = booleanAdapter.fromJson(reader);
                    if (shareEnabled == null) {
                        throw Util.unexpectedNull("shareEnabled", "share_enabled", reader);
                    }
                    break;
                case 6:
                    showChannelNumbers = booleanAdapter.fromJson(reader);
                    if (showChannelNumbers == null) {
                        throw Util.unexpectedNull("showChannelNumbers", "show_channel_numbers", reader);
                    }
                    break;
                case 7:
                    settings = booleanAdapter.fromJson(reader);
                    if (settings == null) {
                        throw Util.unexpectedNull("settings", "settings", reader);
                    }
                    break;
                case 8:
                    radioEventsEnabled = booleanAdapter.fromJson(reader);
                    if (radioEventsEnabled == null) {
                        throw Util.unexpectedNull("radioEventsEnabled", "radio_events_enabled", reader);
                    }
                    break;
                case 9:
                    isMacAddressLoginEnabled = booleanAdapter.fromJson(reader);
                    if (isMacAddressLoginEnabled == null) {
                        throw Util.unexpectedNull("isMacAddressLoginEnabled", "is_mac_address_login_enabled", reader);
                    }
                    break;
                case 10:
                    isQrCodeLoginEnabled = booleanAdapter.fromJson(reader);
                    if (isQrCodeLoginEnabled == null) {
                        throw Util.unexpectedNull("isQrCodeLoginEnabled", "is_qr_code_login_enabled", reader);
                    }
                    break;
                case 11:
                    loginByMacEnabled = booleanAdapter.fromJson(reader);
                    if (loginByMacEnabled == null) {
                        throw Util.unexpectedNull("loginByMacEnabled", "login_by_mac_enabled", reader);
                    }
                    break;
                case 12:
                    loginImagePath = stringAdapter.fromJson(reader);
                    break;
                case 13:
                    // links rejects an explicit null but keeps the empty list when the key is
                    // absent. For example, {"id": 7} yields a Vendor with id 7, all flags false,
                    // both delays 0 and no links.
                    links = listStringAdapter.fromJson(reader);
                    if (links == null) {
                        throw Util.unexpectedNull("links", "links", reader);
                    }
                    break;
                case 14:
                    phone = stringAdapter.fromJson(reader);
                    break;
                // A key outside options is skipped along with its whole value, so extra fields in
                // the response don't stop parsing.
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    break;
            }
        }
        reader.endObject();
        // Example: {"reminders_enabled": true} has no id and fails here, even though every other
        // property it gives is valid.
        if (id == null) {
            throw Util.missingProperty("id", "id", reader);
        }
        // The argument order must match Vendor's constructor, which is also the options order.
        return new Vendor(id, remindersEnabled, inputDelay, playbackTimeout, multicastPlayer, shareEnabled, showChannelNumbers, settings, radioEventsEnabled, isMacAddressLoginEnabled, isQrCodeLoginEnabled, loginByMacEnabled, loginImagePath, links, phone);
    }

    @Override
    public void toJson(JsonWriter writer, Vendor value) throws IOException {
        // A null Vendor throws here; wrap the adapter with nullSafe() to write a nullable one.
        if (value == null) {
            throw new NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.");
        }
        // Every property is written, including nulls for multicast_player, login_image_path and
        // phone; the writer's serializeNulls setting decides whether those appear.
        writer.beginObject();
        writer.name("id");
        longAdapter.toJson(writer, value.id);
        writer.name("reminders_enabled");
        booleanAdapter.toJson(writer, value.remindersEnabled);
        writer.name("input_delay");
        longAdapter.toJson(writer, value.inputDelay);
        writer.name("playback_timeout");
        longAdapter.toJson(writer, value.playbackTimeout);
        writer.name("multicast_player");
        playerTypeAdapter.toJson(writer, value.multicastPlayer);
        writer.name("share_enabled");
        booleanAdapter.toJson(writer, value.shareEnabled);
        writer.name("show_channel_numbers");
        booleanAdapter.toJson(writer, value.showChannelNumbers);
        writer.name("settings");
        booleanAdapter.toJson(writer, value.settings);
        writer.name("radio_events_enabled");
        booleanAdapter.toJson(writer, value.radioEventsEnabled);
        writer.name("is_mac_address_login_enabled");
        booleanAdapter.toJson(writer, value.isMacAddressLoginEnabled);
        writer.name("is_qr_code_login_enabled");
        booleanAdapter.toJson(writer, value.isQrCodeLoginEnabled);
        writer.name("login_by_mac_enabled");
        booleanAdapter.toJson(writer, value.loginByMacEnabled);
        writer.name("login_image_path");
        stringAdapter.toJson(writer, value.loginImagePath);
        writer.name("links");
        listStringAdapter.toJson(writer, value.links);
        writer.name("phone");
        stringAdapter.toJson(writer, value.phone);
        writer.endObject();
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(Vendor)";
    }
}
