package app.viewmodel

/** The state view model base under the name ChannelCategoriesStore (the supported-decoders screen) extends. */
typealias ReactorViewModel<Action, Mutation, State> = StateViewModel<Action, Mutation, State>
