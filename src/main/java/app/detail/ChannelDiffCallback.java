/*
 * Tells a list differ how to compare Channel items: identity comes from the id field, content from
 * full equality, through one shared stateless instance.
 */
package app.detail;

import eu.obvano.data.model.Channel;
import kotlin.jvm.internal.Intrinsics;
import androidx.recyclerview.widget.DiffUtil;

public final class ChannelDiffCallback extends DiffUtil.ItemCallback {
    public static final ChannelDiffCallback INSTANCE = new ChannelDiffCallback();

    @Override
    public final boolean areContentsTheSame(Object oldItem, Object newItem) {
        return Intrinsics.areEqual((Channel) oldItem, (Channel) newItem);
    }

    @Override
    public final boolean areItemsTheSame(Object oldItem, Object newItem) {
        Channel oldChannel = (Channel) oldItem;
        Channel newChannel = (Channel) newItem;
        // Channels with equal ids count as one item that moved or changed.
        return oldChannel.id == newChannel.id;
    }
}
