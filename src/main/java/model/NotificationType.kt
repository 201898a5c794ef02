/*
 * Integer codes for push message types, 1 through 7; as compile-time constants they are inlined
 * into Kotlin callers.
 */
package model

/**
 * Values of [app.model.Notification.type], the push message's "type" field. FcmService stores
 * type 1 before emitting it and ignores 11 (any unknown type); the main activity dispatches these.
 */
object NotificationType {
    const val TYPE_MESSAGE = 1
    const val TYPE_REBOOT = 2
    const val TYPE_TOKEN_INVALIDATED = 3
    const val TYPE_FORCE_PLAY = 4
    const val TYPE_MAIN_MENU_CACHE = 5
    const val TYPE_USER_RECORDINGS_CACHE = 6
    const val TYPE_USER_RATINGS_CACHE = 7
}
