/*
 * Pages recommendation rows into a windowed item list held in a state flow, loading forward,
 * backward, or around a chosen index. Each fetch reads the current state, returns early while the
 * load state is AsyncState.Loading, publishes Loading, waits, then fetches every homepage row and
 * takes a slice of their ids. It resolves that slice through the repository and turns each row
 * into an item with the subclass's loadItem, dropping nulls. The final write is built from the
 * snapshot taken at the start, and any Throwable publishes Error while keeping the old items and
 * indices.
 */
package app.vod2

import app.account.AsyncState
import kotlinx.coroutines.delay
import app.repository.RecommendationRepository
import eu.obvano.data.model.RecommendationRow
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import app.logging.Logger

public abstract class HomeScreenPager<T>(
  public val repository: RecommendationRepository,
) {
  public val state: MutableStateFlow<HomeScreenState<T>> =
    MutableStateFlow(HomeScreenState())

  /** The same flow as [state], as a field for the Java selection listener (ItemSelectedListener). */
  @JvmField
  public val homeState: StateFlow<HomeScreenState<T>> = state

  public suspend fun fetchNext() {
    val current: HomeScreenState<T> = state.value
    val nextIndex: Int? = current.nextIndex
    // A null nextIndex means the previous slice reached the last row, so there is nothing to
    // append.
    if (current.loadState is AsyncState.Loading || nextIndex == null) {
        return
    }

    state.value = current.copy(loadState = AsyncState.Loading(null))

    // During this pause the state already reads Loading, so repeated calls return at the guard
    // above.
    delay(100L)

    coroutineScope({
      try {
        val rows: List<RecommendationRow> = repository.getHomepageRows()
        // Up to five rows following the already loaded ones
        val range: IntRange = nextIndex until minOf(nextIndex + 5, rows.size)
        // With nextIndex 10 and 12 rows the range is 10..11, giving subList(10, 12); with
        // nextIndex 12 the range is empty and subList(12, 12) yields no ids.
        val rowIds: List<Long> = rows.subList(fromIndex = range.first, toIndex = range.last + 1)
          .map { row: RecommendationRow ->  row.idObj }
        val rowsForIds: List<RecommendationRow> = repository.getHomepageRowsForIds(rowIds)
        val newItems: MutableList<T> = ArrayList()
        for (item in rowsForIds) {
          val loadedItem: T? = loadItem(item)
          if (loadedItem != null) {
              newItems.add(loadedItem)
          }
        }

        // With 12 rows (lastIndex 11), a range of 5..9 gives 10, while a range of 10..11 gives
        // null and stops forward paging.
        var nextIndex: Int? = (if (rows.lastIndex > range.last) range.last + 1 else null)

        // New items are appended after the existing ones, while ResourceLoading carries only this
        // batch.
        state.value = current.copy(
          items = (current.items + newItems),
          nextIndex = nextIndex,
          loadState = AsyncState.ResourceLoading<List<T>>(newItems),
        )
      } catch (e: Throwable) {
        state.value = current.copy(loadState = AsyncState.Error<Nothing>(e))
      }
    })
  }
  public suspend fun fetchPrevious() {
    val current: HomeScreenState<T> = state.value
    val backward: Int? = current.previousIndex
    if (current.loadState is AsyncState.Loading || backward == null) {
        return
    }

    state.value = current.copy(loadState = AsyncState.Loading(null))

    delay(100L)
    coroutineScope({
      try {
        val rows: List<RecommendationRow> = repository.getHomepageRows()
        // Up to five rows before the already loaded ones, clamped at the start
        val range: IntRange = maxOf(0, backward) until minOf(backward + 5, rows.size)
        val rowIds: List<Long> = rows.subList(fromIndex = range.first, toIndex = range.last + 1)
          .map { row: RecommendationRow ->
            row.idObj
          }
        val rowsForIds: List<RecommendationRow> = repository.getHomepageRowsForIds(rowIds)
        val newItems: MutableList<T> = ArrayList()
        for (item in rowsForIds) {
          val loadedItem = loadItem(item)
          if (loadedItem != null) {
              newItems.add(loadedItem)
          }
        }
        // This can go negative: range.first 3 gives -2, and the next backward fetch clamps it to 0
        // and loads rows 0..2.
        val previousIndex: Int? =
          if (range.first != 0) range.first - 5 else null
        state.value = current.copy(
          items = (newItems + current.items),
          previousIndex = previousIndex,
          loadState = AsyncState.ResourceLoading<List<T>>(newItems),
        )
      } catch (e: Throwable) {
        Logger.error(e, "Failed to fetch data")
        state.value = current.copy(loadState = AsyncState.Error<Nothing>(e))
      }
    })
  }

  public suspend fun refreshList(index: Int?) {
    val current: HomeScreenState<T> = state.value
    val newIndex: Int = index ?: 0
    if (current.loadState is AsyncState.Loading) {
      return
    }

    state.value = current.copy(loadState = AsyncState.Loading(null))

    delay(100L)

    coroutineScope({
      try {
        val rows: List<RecommendationRow> = repository.getHomepageRows()
        // Up to ten rows starting five rows before the requested index
        val first: Int = maxOf(0, newIndex - 5)
        val range: IntRange = first until minOf(first + 10, rows.size)
        val rowIds: List<Long> =
          rows.subList(fromIndex = range.first, toIndex = range.last + 1)
            .map { row: RecommendationRow ->  row.idObj }
        val rowsForIds: List<RecommendationRow> = repository.getHomepageRowsForIds(rowIds)
        val items: MutableList<T> = ArrayList()
        for (item in rowsForIds) {
          val taskItem: T? = loadItem(item)
          if (taskItem != null) {
            items.add(taskItem)
          }
        }
        val nextIndex: Int? = (if (rows.lastIndex > range.last) range.last + 1 else null)
        val previousIndex: Int? =
          if (range.first != 0) range.first - 5 else null
        // A fresh state replaces the old items entirely instead of merging with them.
        state.value = HomeScreenState<T>(
          items = items,
          nextIndex = nextIndex,
          previousIndex = previousIndex,
          loadState = AsyncState.ResourceLoading<List<T>>(items)
        )
      } catch (e: Throwable) {
        state.value = current.copy(loadState = AsyncState.Error<Nothing>(e))
      }
    })
  }

  public suspend fun update(
    block: suspend (HomeScreenState<T>) -> HomeScreenState<T>,
  ) {
    // This skips the Loading guard, and a fetch that is already running later overwrites this
    // result with its own snapshot.
    state.value = block(state.value)
  }

  /**
   * Returning null leaves that row out of the window without affecting the indices.
   */
  public abstract suspend fun loadItem(row: RecommendationRow): T?
}
