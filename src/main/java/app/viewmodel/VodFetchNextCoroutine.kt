package app.viewmodel

/**
 * Launches fetching of the next items.
 */
fun VodViewModel.fetchNext() = launch {
    // Runs in the view model's scope, so the fetch stops when the view model is cleared.
    stateHolder.fetchNext()
}
