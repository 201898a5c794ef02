/*
 * Returns the VOD event for an id from the local DAO, and fetches it from the service first when
 * no cached entry exists, the entry is stale or a refresh is forced.
 */
package app.repository

import app.util.MathUtils
import eu.obvano.data.model.EpgEvent
import eu.obvano.data.network.model.MwRequestBody
import java.util.Date
import java.util.concurrent.TimeUnit

internal suspend fun VodRepository.findWithId(vodId: Long, forceRefresh: Boolean): EpgEvent? {

    val existing = vodDao.getById(vodId)
    // Cached entries older than ten minutes are fetched again
    val shouldFetch =
        existing == null || MathUtils.isOlderThan(
            existing.vodCreatedAt,
            TimeUnit.MINUTES.toMillis(10L)
        ) || forceRefresh

    // When no fetch is needed, existing is non-null; the explicit check lets the compiler return
    // it as EpgEvent.
    if (!shouldFetch && existing != null) return existing

    val requestBody = MwRequestBody(hashMapOf("vodsId" to vodId))
    val reponse = vodService.getVod(requestBody)

    val event = EpgEvent(
        reponse.a,
        reponse.b,
        reponse.c,
        reponse.d,
        reponse.e,
        reponse.f,
        reponse.g,
        reponse.h,
        reponse.i,
        reponse.j,
        reponse.k,
        reponse.l,
        reponse.m,
        reponse.n,
        reponse.o,
        reponse.p,
        reponse.q,
        reponse.r,
        reponse.s,
        reponse.t,
        reponse.u,
        reponse.v,
        reponse.w,
        Date()
    )

    vodDao.insert(event)
    // Reads the entry back from the DAO instead of returning event, so the caller gets what the
    // DAO holds under vodId.
    return vodDao.getById(vodId)

}
