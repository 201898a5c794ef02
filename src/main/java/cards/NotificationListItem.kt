package cards

/** Extra entries of the notifications list, besides the notifications themselves. */
sealed class NotificationListItem {
    /** The entry that dismisses every system notification at once. */
    object DismissAllEntry : NotificationListItem()
}
