package app.api

import app.model.Category2
import retrofit2.http.POST

/**
 * Middleware channel categories ("Mw" Retrofit).
 *
 * Paths: `channel_category/fetch_all`.
 */
interface ChannelCategoryService {

    /** Every channel category with its channel ids; takes no parameters. */
    @POST("channel_category/fetch_all")
    suspend fun fetchAll(): List<Category2>
}
