/*
 * One grid entry of the favourite-channels screen, a plain data holder with two alias fields.
 */
package app.viewmodel

/**
 * One channel of the favourite-channels grid: the channel's id, name and logo, and whether it is
 * among the favourites now. [channelId] and [isInFavorites] repeat [id] and [isFavorite] under
 * the names some callers read.
 */
data class FavoriteItem(
    @JvmField val id: Long,
    @JvmField val name: String,
    @JvmField val logoUrl: String?,
    @JvmField val isFavorite: Boolean,
) {
    /**
     * Declared in the class body, so equality, hashCode and copy ignore these fields. Because copy
     * calls the constructor, copy(isFavorite = true) still sets isInFavorites to true.
     */
    @JvmField val channelId: Long = id
    @JvmField val isInFavorites: Boolean = isFavorite
}

/** The favourite-channels list's item type (see FavoriteChannelsRemoveContinuation). */
typealias ChannelModel = FavoriteItem
