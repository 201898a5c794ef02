package app.home.model

/**
 * An entry of the DVB region list (RegionSelectionViewModel): a region of the network
 * (eu.obvano.data.model.ChannelNameEntry) or [Placeholder] while the list loads.
 */
interface RegionItem {
    /** Stands for the list while it is being loaded or reloaded. */
    object Placeholder : RegionItem
}
