package app.viewmodel

/** The state of the codec list store, under the name the supported-decoders screen reads. */
typealias ChannelCategoriesState = ChannelCategoriesStore.State
