package app.account.menu

/**
 * An account menu entry that opens the favourite channels (route favorite_channels).
 */
interface FavoriteChannelsItem
