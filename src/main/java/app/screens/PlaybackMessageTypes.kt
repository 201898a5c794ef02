package app.screens

/**
 * A notification's type (app.model.Notification.type, one of model.NotificationType) as the
 * player's message collector branches on it: the type number itself (1 a message, 4 a forced
 * play with its time, 7 the ratings-cache message).
 */
internal val Int.ordinal: Int
    get() = this
