package common

/** Supplies the id of the channel to highlight in a channel list, read each time a card is bound. */
interface SelectedChannelIdProvider {
    /** Null: no channel is highlighted. */
    fun getSelectedChannelId(): Long?
}
