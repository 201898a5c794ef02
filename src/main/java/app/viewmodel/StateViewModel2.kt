package app.viewmodel

/** The state view model base under the name ProfilesViewModel extends. */
typealias StateViewModel2<Action, Mutation, State> = StateViewModel<Action, Mutation, State>
