package app.api

import eu.obvano.data.model.Edge
import eu.obvano.data.network.model.MwRequestBody
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * CDN edges of a vendor ("Mw" Retrofit).
 *
 * Paths: `edge/find_all`.
 */
interface EdgeService {

    /** The edges of `vendors_id`. */
    @POST("edge/find_all")
    suspend fun findAll(@Body body: MwRequestBody): List<Edge>
}
