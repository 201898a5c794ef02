/*
 * An abstract store of Notification lists whose storage operations are left to subclasses. The
 * only implemented methods, sync and merge, build on those abstract calls. sync upserts local
 * items marked as synced. merge reconciles a given list with fetched items, deleting fetched ones
 * the list lacks before saving the list.
 */
package app.vod

import java.util.Date
import kotlinx.coroutines.flow.Flow
import app.model.Notification

abstract class ListSyncRepository {
  abstract suspend fun upsertAll(items: List<Notification>)
  abstract suspend fun removeAll(items: List<Notification>)
  abstract suspend fun saveAll(items: List<Notification>)
  abstract suspend fun loadLocal(): List<Notification>
  abstract suspend fun fetchRemote(): List<Notification>
  abstract suspend fun clearAll()
  abstract suspend fun saveItem(item: Notification)
  abstract fun observeAll(): Flow<List<Notification>>
  abstract suspend fun deleteBefore(boundaryDate: Date)

  abstract suspend fun deleteOlderThan(number: Long)

  abstract suspend fun deleteById(id: Long)

  abstract fun fetch(): Flow<List<Notification>>

  /**
   * Every locally loaded item is copied with isSynced set to true and upserted; an empty local
   * list returns without calling upsertAll.
   */
  open suspend fun sync() {
    val data = loadLocal()
      .map { it.copy(isSynced = true) }

    if (data.isEmpty()) return
    upsertAll(data)
  }

  // Items of the given list take localStatus and isSynced from the matching fetched item,
  // fetched items that are missing from the list are removed, then the list is saved.
  open suspend fun merge(remoteItems: List<Notification>) {

    val remoteNotifications = fetchRemote()

    val updatedLocalItems = remoteItems.map { localItem ->
      val remoteItem = remoteNotifications.firstOrNull { it.id == localItem.id }
      remoteItem?.let {
        localItem.copy(
          localStatus = remoteItem.localStatus,
          isSynced = remoteItem.isSynced
        )
      } ?: localItem
    }

    // Example: fetched ids 1, 2, 3 and given ids 2, 4 remove items 1 and 3, then save item 2 with
    // the fetched status and item 4 unchanged.
    val remoteOnlyItems = remoteNotifications.filter { remoteItem ->
      updatedLocalItems.none { remoteItem.id == it.id }
    }

    // removeAll is skipped when nothing is to be removed.
    if (remoteOnlyItems.isNotEmpty()) {
      removeAll(remoteOnlyItems)
    }

    saveAll(updatedLocalItems)
  }
}
