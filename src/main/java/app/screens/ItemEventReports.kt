package app.screens

import app.account.AnalyticsEvent
import app.model.ItemType

/** The same as [trackEvent], under the name the TV guide's cell click (ActionClickListener) calls. */
fun BaseAnalyticsFragment.reportItemEvent(itemType: ItemType, itemId: Long, event: AnalyticsEvent) =
    trackEvent(itemType, itemId, event)
