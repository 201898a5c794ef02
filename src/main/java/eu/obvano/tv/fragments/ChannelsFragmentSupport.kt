package eu.obvano.tv.fragments

import android.content.Intent
import app.account.AnalyticsEvent
import app.model.ItemType
import app.screens.BaseAnalyticsFragment
import app.viewmodel.ChannelsViewModel
import eu.obvano.data.model.Channel
import java.io.Serializable

// What the channel grid (ChannelsFragment) reads under its own names.

/** Reports the choice of an item (select_content) with no search term or row. */
internal fun BaseAnalyticsFragment.trackItem(itemType: ItemType, itemId: Long, event: AnalyticsEvent) =
    logContentSelect(itemType, itemId.toString(), event, null, null)

/** True while the channels are loading. */
internal val ChannelsViewModel.ChannelState.isFetching: Boolean get() = isProgressBarVisible

/**
 * The channels shown; null until the first list has loaded (the progress bar is still up with no
 * channel), so the grid is not cleared before then.
 */
internal val ChannelsViewModel.ChannelState.channels: List<Channel>?
    get() = if (isProgressBarVisible && cardModels.value.isEmpty()) null else cardModels.value

/** The extra [name] of a menu item's intent; [defaultValue] when the item has no intent or no such extra. */
internal fun Intent?.getLongExtra(name: String, defaultValue: Long): Long =
    this?.getLongExtra(name, defaultValue) ?: defaultValue

/** The extra [name] of a menu item's intent; null when the item has no intent or no such extra. */
internal fun Intent?.getSerializableExtra(name: String): Serializable? = this?.getSerializableExtra(name)
