package eu.obvano.data.model

import app.model.PlayerType
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Vendor settings; inputDelay is in milliseconds and playbackTimeout in minutes.
 * settings is the channel-number flag that the TV guide passes to Channel.
 */
@JsonClass(generateAdapter = true)
data class Vendor(
    @JvmField val id: Long,
    @Json(name = "reminders_enabled") @JvmField val remindersEnabled: Boolean = false,
    @Json(name = "input_delay") @JvmField val inputDelay: Long = 0L,
    @Json(name = "playback_timeout") @JvmField val playbackTimeout: Long = 0L,
    @Json(name = "multicast_player") @JvmField val multicastPlayer: PlayerType?,
    @Json(name = "share_enabled") @JvmField val shareEnabled: Boolean = false,
    @Json(name = "show_channel_numbers") @JvmField val showChannelNumbers: Boolean = false,
    @JvmField val settings: Boolean = false,
    @Json(name = "radio_events_enabled") @JvmField val radioEventsEnabled: Boolean = false,
    @Json(name = "is_mac_address_login_enabled") @JvmField val isMacAddressLoginEnabled: Boolean = false,
    @Json(name = "is_qr_code_login_enabled") @JvmField val isQrCodeLoginEnabled: Boolean = false,
    @Json(name = "login_by_mac_enabled") @JvmField val loginByMacEnabled: Boolean = false,
    @Json(name = "login_image_path") @JvmField val loginImagePath: String?,
    @JvmField val links: List<String> = emptyList(),
    @JvmField val phone: String?
)
