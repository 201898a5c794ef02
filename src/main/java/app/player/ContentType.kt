package app.player

/**
 * What the player shows about the item being played: the channel's logo (sized for the player),
 * the channel's subtitle line and the current event's title.
 */
data class ContentType(
    val logo: String?,
    val subtitle: String?,
    val title: String?,
)
