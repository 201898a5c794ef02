package app.viewmodel

/**
 * Delegates paging to listStore.
 */
suspend fun HomeViewModel.fetchNext() {
    listStore.fetchNext()
}
