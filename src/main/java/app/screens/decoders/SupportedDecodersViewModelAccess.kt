package app.screens.decoders

import androidx.lifecycle.ViewModelLazy
import app.viewmodel.ChannelCategoriesState
import app.viewmodel.ChannelCategoriesStore
import kotlinx.coroutines.flow.StateFlow

/**
 * The codec-list state of TvFragmentWithViewModel's view model, read by
 * SupportedDecodersBindUiCollector through the fragment's public `viewModel` field, a raw
 * ViewModelLazy that always holds a [ChannelCategoriesStore]. In its own package so that only the
 * file that imports it sees an extension of every ViewModelLazy.
 */
val ViewModelLazy<*>.state: StateFlow<ChannelCategoriesState>
    get() = (value as ChannelCategoriesStore).state
