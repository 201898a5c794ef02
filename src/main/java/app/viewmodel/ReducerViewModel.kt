package app.viewmodel

import kotlinx.coroutines.CoroutineDispatcher

/**
 * [StateViewModel] under the argument names its Kotlin subclasses pass: [initialState] is the first
 * state and [dispatcherIO] the dispatcher that the state flow runs on.
 */
abstract class ReducerViewModel<Action, Mutation, State>(
    initialState: State,
    dispatcherIO: CoroutineDispatcher,
) : StateViewModel<Action, Mutation, State>(initialState, dispatcherIO)
