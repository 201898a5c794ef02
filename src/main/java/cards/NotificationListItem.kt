package cards

/** Extra entries of the notifications list, besides the notifications themselves. */
sealed class NotificationListItem {
    /** The entry that dismisses every notification at once: the TV's system ones and the stored ones. */
    object DismissAllEntry : NotificationListItem()
}
