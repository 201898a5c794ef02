package app.screens

import app.model.ChannelType
import app.viewmodel.ChannelsViewModel
import app.viewmodel.ChannelsViewModel.ChannelAction

// The channel list's actions under the names and parameters the screens' key handlers and binders
// build them with.

/** A move of the channel [channelId] by [state] places (ChannelAction.Move's offset). */
@Suppress("FunctionName")
internal fun ChannelAction.Companion.Move(channelId: Long?, state: Int): ChannelAction =
    ChannelAction.Move(channelId, state)

/**
 * A reload of the channels of the category [tag] (null: every category) and of [type] (null:
 * every type). The list is fetched whole, in one request, so every refresh loads it from its
 * first [page]; no other page exists.
 */
@Suppress("FunctionName", "UNUSED_PARAMETER")
internal fun ChannelAction.Companion.Refresh(tag: Long?, type: ChannelType?, page: Int): ChannelAction =
    ChannelAction.Refresh(categoryId = tag, channelType = type)

/** A move of the channel [channelId] by [delta] places, for the in-player channel list's keys. */
@Suppress("FunctionName")
internal fun ChannelsViewModel.Action.Move(channelId: Long?, delta: Int): ChannelAction =
    ChannelAction.Move(channelId, delta)
