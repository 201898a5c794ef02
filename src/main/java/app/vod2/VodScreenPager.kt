/*
 * Pages recommendation rows for collectionId into one list held in a MutableStateFlow. Each fetch
 * reads the full homepage row list from VodRepository and slices a window of row ids: five forward
 * or backward, ten on refresh. It loads those rows with getSubGenreRows, may add a More tile, and
 * converts each row with the subclass's mapRow. A fetch returns at once while the state is
 * Loading, and a failure keeps the existing items but sets an Error state.
 */
package app.vod2

import app.account.AsyncState
import kotlinx.coroutines.delay
import app.logging.Logger
import app.model.ItemType
import app.repository.VodRepository
import eu.obvano.data.model.Recommendation
import eu.obvano.data.model.RecommendationRow
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlin.math.max
import kotlin.math.min

abstract class VodScreenPager<T>(
    val collectionId: Long?,
    val vodRepository: VodRepository
) {
    val enabled: Boolean = true

    /**
     * Holds the loaded items plus next and prev, which are start indexes into the homepage row
     * list; null means nothing more to load that way.
     */
    val state = MutableStateFlow(PagerState<T>())

    abstract suspend fun mapRow(row: RecommendationRow): T

    // Long rows outside a collection drop their last item and end with a "More" tile instead.
    private fun addMoreItem(data: List<RecommendationRow>): List<RecommendationRow> {
        return data.map { item ->
            val recommendations = item.recommendations;

            return@map item.copy(
                recommendations = if (enabled && collectionId == null && recommendations != null && recommendations.size > 20) {
                    val arr = ArrayList(recommendations);
                    arr.removeLast();
                    arr.add(
                        Recommendation(
                            contentId = -1L,
                            entityFormat = ItemType.More
                        )
                    );
                    arr
                } else {
                    recommendations
                }
            )
        }
    }

    suspend fun fetchNext() {
        val ref = state.value
        val index = ref.next

        if (ref.state is AsyncState.Loading || index == null) return

        // Any later call that reads this Loading state returns early, so pages are not fetched
        // twice during the delay and network calls.
        state.value = ref.copy(state = AsyncState.Loading(null))

        delay(100)

        coroutineScope {
            try {
                val list = vodRepository.getVodHomepageRows(collectionId)
                // With index 10 and 12 rows, only rows 10 and 11 are requested, and next becomes
                // null because 12 is not greater than 15.
                val ids = list.subList(index, min(index + 5, list.size)).map { v -> v.id }
                val data =
                    addMoreItem(vodRepository.getSubGenreRows(collectionId, ids))
                        .map { mapRow(it) }
                // This copies the snapshot taken at the start, so new rows are appended to the
                // items as they were then.
                state.value = ref.copy(
                    items = ref.items + data,
                    next = if (list.size > index + 5) index + 5 else null,
                    state = AsyncState.ResourceLoading(data)
                )
            } catch (th: Throwable) {
                Logger.instance.error(th, "Failed to fetch next page")
                state.value = ref.copy(state = AsyncState.Error(th))
            }
        }
    }

    suspend fun fetchPrevious() {
        val ref = state.value
        val index = ref.prev

        if (ref.state is AsyncState.Loading || index == null) return

        state.value = ref.copy(state = AsyncState.Loading(null))

        delay(100)

        coroutineScope {
            try {
                val list = vodRepository.getVodHomepageRows(collectionId)
                val ids =
                    list.subList(max(0, index), min(index + 5, list.size)).map { v -> v.id }
                val data =
                    addMoreItem(vodRepository.getSubGenreRows(collectionId, ids))
                        .map { mapRow(it) }
                state.value = ref.copy(
                    items = data + ref.items,
                    prev = if (max(0, index) != 0) index - 5 else null,
                    state = AsyncState.ResourceLoading(data)
                )
            } catch (th: Throwable) {
                Logger.instance.error(th, "Failed to fetch previous page")
                state.value = ref.copy(state = AsyncState.Error(th))
            }
        }
    }

    suspend fun refreshList(index: Int? = null) {
        val ref = state.value
        // A missing index refreshes from the start of the list.
        val index = index ?: 0;

        if (ref.state is AsyncState.Loading) return

        state.value = ref.copy(state = AsyncState.Loading(null))

        delay(100)

        coroutineScope {
            try {
                val list = vodRepository.getVodHomepageRows(collectionId)
                // With index 12, start is 7 and rows 7 to 16 are loaded. next becomes 17 if more
                // rows exist, and prev becomes 2.
                val start = max(0, index - 5)
                val ids = list.subList(start, min(start + 10, list.size)).map { v -> v.id }
                val data =
                    addMoreItem(vodRepository.getSubGenreRows(collectionId, ids))
                        .map { mapRow(it) }
                // The loaded window replaces all earlier items instead of being merged with them.
                state.value = ref.copy(
                    items = data,
                    next = if (list.size > start + 10) start + 10 else null,
                    prev = if (start != 0) start - 5 else null,
                    state = AsyncState.ResourceLoading(
                        data
                    )
                )
            } catch (th: Throwable) {
                Logger.instance.error(th, "Failed to refresh data")
                state.value = ref.copy(state = AsyncState.Error(th))
            }
        }
    }
}
