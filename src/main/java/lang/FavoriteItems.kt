package lang

import app.viewmodel.FavoriteItem

/** The items with the favourite flag of channel [channelId] set to [isFavorite]; the others are kept. */
fun List<FavoriteItem>.setFavorite(channelId: Long, isFavorite: Boolean): List<FavoriteItem> =
    map { if (it.channelId == channelId) it.copy(isFavorite = isFavorite) else it }
