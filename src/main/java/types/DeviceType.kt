/*
 * Closed set of device types, each carrying its server string. The fixed kinds are singletons, and
 * CustomDeviceType is a data class, so two customs with the same text are equal.
 */
package types

/**
 * Device type as the server names it; DeviceTypeAdapter reads and writes [value], and keeps any
 * other text as a custom type.
 */
sealed class DeviceType {
    abstract val value: String

    object AndroidDeviceType : DeviceType() {
        override val value: String get() = "android"
    }

    object AndroidTvDeviceType : DeviceType() {
        override val value: String get() = "android tv"
    }

    object IosDeviceType : DeviceType() {
        override val value: String get() = "ios"
    }

    object TizenDeviceType : DeviceType() {
        override val value: String get() = "tizen"
    }

    object TvOsDeviceType : DeviceType() {
        override val value: String get() = "tvos"
    }

    object WebOsDeviceType : DeviceType() {
        override val value: String get() = "webos"
    }

    object WebPlayerDeviceType : DeviceType() {
        override val value: String get() = "web player"
    }

    /**
     * CustomDeviceType("ios") does not equal IosDeviceType because equality is per class;
     * comparing value matches by text instead.
     */
    data class CustomDeviceType(override val value: String) : DeviceType()
}
