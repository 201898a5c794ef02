package app.viewmodel

class HomeFetchPreviousAction(
    private val viewModel: HomeViewModel,
) {
    /**
     * Delegates straight to the pager; the result of fetchPrevious is returned as is.
     */
    suspend operator fun invoke() =
        viewModel.listStore.fetchPrevious()
}
