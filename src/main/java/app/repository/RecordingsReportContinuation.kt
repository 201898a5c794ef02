/*
 * Derives remaining recordings, the limit and the used ratio from a freshly fetched customer.
 */
package app.repository

import app.model.RecordingsReport

suspend fun findRecordingsReportForCustomerWithId(repository: CustomerRepository): RecordingsReport {
    // Passing true forces a refresh past the one-minute cache.
    val find = repository.find(true)
    val total = find.recordingsLimit
    val used = find.recordingsUsed
    val remaining = total - used
    var usedRatio = 0.0f
    // A limit of zero or less keeps the ratio at 0; 3 used of 10 gives 0.3.
    if (total > 0) {
        usedRatio = used.toFloat() / total
    }
    return RecordingsReport(remaining, total, usedRatio)
}
