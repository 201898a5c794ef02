package app.vod2

import app.account.AsyncState

/**
 * The rows a [HomeScreenPager] has loaded: [items] in row order, the index of the next row to
 * load after them ([nextIndex]) and before them ([previousIndex]), null when there is none, and
 * the state of the last load.
 */
data class HomeScreenState<T>(
    val items: List<T> = emptyList(),
    val nextIndex: Int? = 0,
    val previousIndex: Int? = null,
    val loadState: AsyncState<List<T>> = AsyncState.Idle,
) {
    /** The same as [previousIndex], as a field for the Java selection listener (ItemSelectedListener). */
    @JvmField
    val previousPage: Int? = previousIndex

    /** The same as [nextIndex], as a field for ItemSelectedListener. */
    @JvmField
    val nextPage: Int? = nextIndex

    /** The same as [loadState], as a field for ItemSelectedListener. */
    @JvmField
    val status: AsyncState<List<T>> = loadState
}
