package app.viewmodel

/**
 * The channel list's actions under the name the screens' binders import (ChannelsBindUiContinuation2,
 * which builds them with the companion's builders of ChannelActions.kt).
 */
typealias ChannelAction = ChannelsViewModel.ChannelAction
