/*
 * Builds the long-press context menu for a channel card and attaches to each entry an Intent whose
 * extras carry the channel id, so the menu handler can tell which channel was picked. When the
 * owning presenter's editable flag is set, the move and favorite entries are left out, leaving
 * only play and play-from-beginning.
 */
package app.tv.presenters;

import android.content.Intent;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;

import eu.obvano.data.model.Channel;

import br.yplay.yplaytv.R;

public final class ChannelContextMenuListener implements View.OnCreateContextMenuListener {
    public final ChannelPresenter owner;
    public final Object item;

    @Override
    public final void onCreateContextMenu(ContextMenu contextMenu, View view, ContextMenu.ContextMenuInfo contextMenuInfo) {
        ChannelPresenter channelPresenter = this.owner;
        Object channelItem = this.item;
        // The item given to the constructor must be a Channel, or building the menu throws
        // ClassCastException.
        Channel channel = (Channel) channelItem;
        if (!channelPresenter.editable) {
            // Order values 0 to 3 keep move, play, play-from-beginning and favorite in that
            // sequence even when some entries are left out.
            MenuItem moveItem = contextMenu.add(0, R.id.action_move, 0, R.string.label_move);
            Intent intent = new Intent();
            intent.putExtra("channel_id", channel.channelId);
            moveItem.setIntent(intent);
        }
        MenuItem playItem = contextMenu.add(0, R.id.action_play, 1, R.string.label_play);
        Intent intent2 = new Intent();
        intent2.putExtra("channel_id", channel.channelId);
        playItem.setIntent(intent2);
        MenuItem playFromBeginningItem = contextMenu.add(0, R.id.action_play_from_beginning, 2, R.string.label_play_from_beginning);
        Intent intent3 = new Intent();
        intent3.putExtra("channel_id", channel.channelId);
        // Only this entry also passes the channel's date alongside the id.
        intent3.putExtra("date", channel.date);
        playFromBeginningItem.setIntent(intent3);
        if (!channelPresenter.editable) {
            boolean isFavorite = channel.isFavorite;
            // A favorite channel gets the remove id and label, and any other channel gets the add
            // id and label, so the entry acts as a toggle.
            MenuItem favoriteItem = contextMenu.add(0,
                    isFavorite ? R.id.action_remove_channel_from_favorites : R.id.action_add_channel_to_favorites, 3,
                    isFavorite ? R.string.label_remove_from_favorites : R.string.label_add_to_favorites);
            Intent intent4 = new Intent();
            intent4.putExtra("channel_id", channel.channelId);
            favoriteItem.setIntent(intent4);
        }
    }

    public ChannelContextMenuListener(ChannelPresenter owner, Object item) {
        this.owner = owner;
        this.item = item;
    }
}
