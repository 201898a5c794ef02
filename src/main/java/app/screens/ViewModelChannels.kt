package app.screens

import app.viewmodel.StateViewModel
import kotlinx.coroutines.channels.Channel

// The names under which the screens send actions to a StateViewModel.

/** The view model's action channel ([StateViewModel.actionChannel]). */
val <A> StateViewModel<A, *, *>.action: Channel<A> get() = actionChannel

/** The same as [action]. */
val <A> StateViewModel<A, *, *>.eventChannel: Channel<A> get() = actionChannel
