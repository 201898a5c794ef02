/*
 * Adapts a numeric item id to the analytics fragment's content-selection log.
 */
package app.screens

import app.account.AnalyticsEvent
import app.model.ItemType

/** Logs the selection of item [itemId] of [itemType] as [event] (select_content), with no search term or row. */
fun BaseAnalyticsFragment.trackEvent(itemType: ItemType, itemId: Long, event: AnalyticsEvent) {
    // The id is sent as its decimal string, e.g. 42 becomes "42".
    logContentSelect(itemType, itemId.toString(), event, null, null)
}
