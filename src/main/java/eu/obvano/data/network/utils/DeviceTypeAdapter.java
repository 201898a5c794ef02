/*
 * Maps device-type strings from JSON to DeviceType singletons and back. Unknown strings fall back
 * to a CustomDeviceType that holds the raw text.
 */
package eu.obvano.data.network.utils;

import kotlin.jvm.internal.Intrinsics;

import com.squareup.moshi.FromJson;
import com.squareup.moshi.ToJson;

import types.DeviceType;

public final class DeviceTypeAdapter {
    @FromJson
    public final DeviceType fromJson(String json) {
        if (json == null) {
            return null;
        } else if (Intrinsics.areEqual(json, "android")) {
            return DeviceType.AndroidDeviceType.INSTANCE;
        } else if (Intrinsics.areEqual(json, "android tv")) {
            return DeviceType.AndroidTvDeviceType.INSTANCE;
        } else if (Intrinsics.areEqual(json, "ios")) {
            return DeviceType.IosDeviceType.INSTANCE;
        } else if (Intrinsics.areEqual(json, "tizen")) {
            return DeviceType.TizenDeviceType.INSTANCE;
        } else if (Intrinsics.areEqual(json, "tvos")) {
            return DeviceType.TvOsDeviceType.INSTANCE;
        } else if (Intrinsics.areEqual(json, "webos")) {
            return DeviceType.WebOsDeviceType.INSTANCE;
        } else {
            // "web player" is the last known name. Every other non-null string becomes a new
            // CustomDeviceType, so unknown values never fail to parse.
            return (DeviceType)(Intrinsics.areEqual(json, "web player") ? DeviceType.WebPlayerDeviceType.INSTANCE : new DeviceType.CustomDeviceType(json));
        }
    }

    @ToJson
    public final String toJson(DeviceType deviceType) {
        // Writes whatever getValue returns for the type. A null type writes JSON null.
        return deviceType != null ? deviceType.getValue() : null;
    }
}
