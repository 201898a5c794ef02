package app.detail;

import app.home.model.Channel;

public final class ChannelDiffCallback extends androidx.recyclerview.widget.m_2.e_2 {
    public static final ChannelDiffCallback INSTANCE = new ChannelDiffCallback();

    /**
     * Contents match only when the two channels are equal as a whole.
     */
    @Override
    public final boolean a(Object oldItem, Object newItem) {
        return a9.f_2.a((Channel) oldItem, (Channel) newItem);
    }

    @Override
    public final boolean b(Object oldItem, Object newItem) {
        Channel oldChannel = (Channel) oldItem;
        Channel newChannel = (Channel) newItem;
        return oldChannel.id == newChannel.id;
    }
}
