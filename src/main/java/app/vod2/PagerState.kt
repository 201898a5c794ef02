package app.vod2

import app.account.AsyncState

/**
 * The rows a [VodScreenPager] has loaded: [items] in row order, the start index of the next page
 * ([next]) and of the previous one ([prev]), null when there is none, and the state of the last
 * load.
 */
data class PagerState<T>(
    val items: List<T> = emptyList(),
    val next: Int? = 0,
    val prev: Int? = null,
    val state: AsyncState<List<T>> = AsyncState.Idle,
) : VodsScreenState(prev, next, state) {
    /** The same as [state]. */
    val loadState: AsyncState<List<T>>
        get() = state
}
