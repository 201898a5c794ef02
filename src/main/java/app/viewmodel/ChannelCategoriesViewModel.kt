/*
 * Runs the channel-category screen through the action, mutation and reduce cycle of
 * StateViewModel. The single action, LoadCategories, becomes a flow that calls the repository's
 * findAll once. That flow emits exactly one mutation: SetData with the result, or SetError with
 * whatever was thrown. reduce folds each mutation into a new immutable State, where each new
 * category list goes through nextIndexed on the Revisioned wrapper. The initial State shows the
 * progress bar until the first mutation arrives.
 */
package app.viewmodel

import app.account.nextIndexed
import app.detail.Revisioned
import app.model.Category2
import app.repository.ChannelCategoryRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class ChannelCategoriesViewModel (
        private val channelCategoryRepository: ChannelCategoryRepository,
        defaultDispatcher: CoroutineDispatcher
) : StateViewModel<ChannelCategoriesViewModel.CategoryAction, ChannelCategoriesViewModel.CategoryMutation, ChannelCategoriesViewModel.State>(ChannelCategoriesViewModel.State(), defaultDispatcher) {
    sealed class CategoryAction {
        object LoadCategories: CategoryAction()
    }

    sealed class CategoryMutation {
        data class SetData(val categories: List<Category2>): CategoryMutation()
        data class SetError(val exception: Throwable): CategoryMutation()
        object ClearError: CategoryMutation()

        companion object {
            /** The mutation that shows [categories], under ChannelCategoriesMutateContinuation's name. */
            fun SetCategories(categories: List<Category2>): CategoryMutation = SetData(categories)
        }
    }

    /** The repository under a public name, for ChannelCategoriesMutateContinuation (ViewModelPieces.kt). */
    val categorySource: ChannelCategoryRepository get() = channelCategoryRepository

    /**
     * The defaults describe the loading screen: progress bar shown, empty list, and no error or
     * no-data text.
     */
    data class State (
        val categories: Revisioned<List<Category2>> = Revisioned(emptyList()),
        val error: Throwable? = null,
        val isErrorTextViewVisible: Boolean = false,
        val isProgressBarVisible: Boolean = true,
        val isNoDataTextViewVisible: Boolean = false
    )

    override fun reduce(
            mutation: CategoryMutation,
            state: State
    ): State = when(mutation) {
        is CategoryMutation.SetData -> {
            // A successful load hides the progress bar and any error, and shows the no-data text
            // only for an empty result. For example, if findAll returns [],
            // isNoDataTextViewVisible becomes true.
            state.copy(
                    categories = state.categories.nextIndexed(mutation.categories),
                    isProgressBarVisible = false,
                    isErrorTextViewVisible = false,
                    error = null,
                    isNoDataTextViewVisible = mutation.categories.isEmpty()
            )
        }

        is CategoryMutation.SetError -> {
            // The list is replaced by an empty one so old categories never sit beside the error
            // text, and the no-data text stays hidden so only the error shows.
            state.copy(
                    categories = state.categories.nextIndexed(emptyList()),
                    isProgressBarVisible = false,
                    isErrorTextViewVisible = true,
                    error = mutation.exception,
                    isNoDataTextViewVisible = false
            )
        }

        is CategoryMutation.ClearError -> state.copy(
                isErrorTextViewVisible = false,
                error = null
        )
    }

    override fun toMutations(
            action: CategoryAction
    ): Flow<CategoryMutation> = when(action) {
        is CategoryAction.LoadCategories -> flow {
            // The try covers both the fetch and the emit, so anything thrown along that path is
            // emitted as SetError rather than ending the flow.
            try {
                val categories = channelCategoryRepository.findAll()
                emit(CategoryMutation.SetData(categories))
            } catch (t: Throwable) {
                emit(CategoryMutation.SetError(t))
            }
        }
    }
}
