/*
 * Wraps a non-editable ChannelPresenter and lets it create, bind and unbind every card. After each
 * bind, it marks the card activated when the card's channel is the selected one. The top-level
 * ChannelPresenter function returns this wrapper as a plain Presenter.
 */
package app.tv.presenters

import android.view.ViewGroup
import androidx.leanback.widget.Presenter
import common.SelectedChannelIdProvider
import eu.obvano.data.model.Channel

/**
 * Channel cards (ChannelPresenter, not editable) with the card of the selected channel activated;
 * the selected id is read at each bind, so rebinding a card updates its highlight.
 */
class SelectedChannelPresenter(private val selectedChannelId: SelectedChannelIdProvider) : Presenter() {

    private val channelPresenter = ChannelPresenter(false)

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder = channelPresenter.onCreateViewHolder(parent)

    override fun onBindViewHolder(viewHolder: ViewHolder, item: Any?) {
        channelPresenter.onBindViewHolder(viewHolder, item)
        if (viewHolder is ChannelPresenter.ChannelViewHolder && item is Channel) {
            // Set on every bind, true or false, so a recycled card drops a stale highlight.
            viewHolder.view.isActivated = item.channelId == selectedChannelId.getSelectedChannelId()
        }
    }

    override fun onUnbindViewHolder(viewHolder: ViewHolder) = channelPresenter.onUnbindViewHolder(viewHolder)
}

/** The channel cards of a list that highlights the channel [selectedChannelId] supplies. */
fun ChannelPresenter(selectedChannelId: SelectedChannelIdProvider): Presenter = SelectedChannelPresenter(selectedChannelId)
