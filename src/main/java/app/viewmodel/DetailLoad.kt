/*
 * Starts a detail load on the view model's launch and records which item it is for, so later calls
 * can tell whether the item changed.
 */
package app.viewmodel

import app.model.ItemType
import kotlinx.coroutines.Job

/**
 * Loads item [id] of [type] into [DetailViewModel.state] (DetailLoadJob). Another item than the one
 * shown starts from a blank screen; the same item keeps its content on screen while it loads again.
 * [disableSeries] is handed to the load as its third argument.
 */
fun DetailViewModel.loadDetail(id: Long, type: ItemType, disableSeries: Boolean): Job {
    // Compared before itemId and itemType are overwritten; on the first load itemType is null, so
    // the result is true.
    val clearCache = id != itemId || type != itemType
    itemId = id
    itemType = type
    return launch { DetailLoadJob(this@loadDetail, clearCache, id, type, disableSeries).run() }
}
