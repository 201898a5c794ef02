package app.api

import eu.obvano.data.network.model.MwRequestBody
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Age ratings ("Mw" Retrofit).
 *
 * Paths: `rating/fetch`.
 */
interface RatingService {

    /** The label of the age rating `rating`. */
    @POST("rating/fetch")
    suspend fun fetch(@Body body: MwRequestBody): String?
}
