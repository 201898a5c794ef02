/*
 * Looks up one item in the user's list. The repository's cached list is reused while it is under
 * ten minutes old; otherwise the list is fetched from the recommendation service and cached. The
 * class wraps one such lookup with fixed arguments.
 */
package app.repository

import app.model.CacheEntry
import app.model.ItemType
import app.util.isFresh
import eu.obvano.data.model.MyListItem
import java.util.concurrent.TimeUnit

suspend fun findMyListItem(
    segment: ItemType,
    repository: RecommendationRepository,
    id: Long
): MyListItem? {
    // Recording and TV match each other, so a TV lookup also finds a recording with that id. Other
    // segments must match exactly.
    val allowedSegments = if (segment == ItemType.Recording || segment == ItemType.TV) {
        listOf(ItemType.Recording, ItemType.TV)
    } else {
        listOf(segment)
    }

    var myList: List<MyListItem>? = null

    repository.myListCache?.let { cached ->
        if (isFresh(cached.timestamp, TimeUnit.MINUTES.toMillis(10L))) {
            myList = cached.data
        }
    }

    if (myList == null) {
        myList = repository.recommendationEngineService.getMyList().also {
            repository.myListCache = CacheEntry(it)
        }
    }

    return myList?.firstOrNull {
        it.id == id && allowedSegments.contains(it.type)
    }
}

/** One call of [findMyListItem] for an item of [segment] with [id]. */
class FindMyListItemContinuation(
    private val segment: ItemType,
    private val repository: RecommendationRepository,
    private val id: Long
) {
    suspend operator fun invoke(): MyListItem? = findMyListItem(segment, repository, id)
}
