package app.screens

import eu.obvano.tv.fragments.ChannelsFragment
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

/**
 * Only flag changes reach the collector, so repeated equal states skip relayout.
 */
private suspend fun ChannelsFragment.bindUi() {
        this.channelViewModel.stateFlow
            .map { it.isErrorTextViewVisible }
            .distinctUntilChanged()
            .collect(ErrorVisibilityCollector(this))
    }
