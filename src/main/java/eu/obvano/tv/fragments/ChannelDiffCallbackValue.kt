package eu.obvano.tv.fragments

import androidx.recyclerview.widget.DiffUtil
import eu.obvano.data.model.Channel

/**
 * The item callback of channel lists (app.detail.ChannelDiffCallback, which compares Channel items
 * only) as a value typed for Channel.
 */
@Suppress("UNCHECKED_CAST")
internal val ChannelDiffCallback: DiffUtil.ItemCallback<Channel> =
    app.detail.ChannelDiffCallback.INSTANCE as DiffUtil.ItemCallback<Channel>
