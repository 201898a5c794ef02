package app.model

import java.util.Date

/** What the player screen shows about the item being played (PlayerViewModel.playerState). */
data class PlayerState(
    val channelId: String? = null,
    val start: Date? = null,
    val end: Date? = null,
    val isLive: Boolean = false,
    val programStart: Date? = null,
    val programEnd: Date? = null,
    val title: String? = null,
    val subtitle: String? = null,
    val channelName: String? = null,
)
