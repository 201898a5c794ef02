/*
 * Declares the recommendation, preview and my-list calls as suspending Retrofit methods. Each
 * decodes the unwrapped envelope data into its return type, and the methods that take an
 * MwRequestBody send it as the JSON body. Methods without a body parameter send no payload, so
 * their answer depends on nothing the caller passes. The add and remove calls return Unit, so a
 * failure surfaces only as an exception thrown from the call.
 */
package app.api

import eu.obvano.data.model.CategoryWithRecommendations
import eu.obvano.data.model.MyListItem
import eu.obvano.data.model.Recommendation
import eu.obvano.data.model.RecommendationRow
import eu.obvano.data.model.Stream
import eu.obvano.data.network.model.MwRequestBody
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The recommendation engine of the middleware ("Mw" Retrofit, base R.string.api_mw_base). Answers are the
 * `data` of an MwResponseEnvelope, unwrapped by app.net.EnvelopeConverterFactory.
 *
 * Paths (all POST):
 * - recommendation/get_homepage_rows (no body)
 * - recommendation/get_recommendation_row
 * - recommendation/get_event_recommendations
 * - recommendation/fetch_event_recommendations
 * - recommendation/get_preview
 * - recommendation/add_to_my_list
 * - recommendation/remove_from_my_list
 * - recommendation/get_my_list (no body)
 * - recommendation/fetch_recommendations
 * - recommendation/fetch_next_playback_items
 * - recommendation/get_atv_homepage_rows (no body)
 * - recommendation/get_category
 */
interface RecommendationService {
    /**
     * Homepage rows take no parameters; get_atv_homepage_rows is a separate endpoint that returns
     * the same row type.
     */
    @POST("recommendation/get_homepage_rows")
    suspend fun getHomepageRows(): List<RecommendationRow>

    /** Body: `id` (row id). */
    @POST("recommendation/get_recommendation_row")
    suspend fun getRecommendationRow(@Body body: MwRequestBody): RecommendationRow

    /** Body: `id`, `type` (ItemType). */
    @POST("recommendation/get_event_recommendations")
    suspend fun getEventRecommendations(@Body body: MwRequestBody): List<RecommendationRow>

    /** Body: `id`, `type` (ItemType), `genresId` (nullable). */
    @POST("recommendation/fetch_event_recommendations")
    suspend fun fetchEventRecommendations(@Body body: MwRequestBody): List<RecommendationRow>

    /** Body: `id`, `type` (ItemType). */
    @POST("recommendation/get_preview")
    suspend fun getPreview(@Body body: MwRequestBody): Stream

    /** Body: `id`, `type` (ItemType), optional `reminderTime`. */
    @POST("recommendation/add_to_my_list")
    suspend fun addToMyList(@Body body: MwRequestBody)

    /** Body: `id`, `type` (ItemType). */
    @POST("recommendation/remove_from_my_list")
    suspend fun removeFromMyList(@Body body: MwRequestBody)

    /**
     * My list is read without a body, while adding and removing both send id and type, so a list
     * item is identified by that pair and not by id alone.
     */
    @POST("recommendation/get_my_list")
    suspend fun getMyList(): List<MyListItem>

    /** Body: `genresId`, `search` (both nullable). */
    @POST("recommendation/fetch_recommendations")
    suspend fun fetchRecommendations(@Body body: MwRequestBody): List<RecommendationRow>

    /** Body: `id`, `type` (ItemType). */
    @POST("recommendation/fetch_next_playback_items")
    suspend fun fetchNextPlaybackItems(@Body body: MwRequestBody): List<Recommendation>

    /**
     * Has the same return type as getHomepageRows but a separate path, so the two row sets can
     * differ; callers choose the one they need.
     */
    @POST("recommendation/get_atv_homepage_rows")
    suspend fun getAtvHomepageRows(): List<RecommendationRow>

    /** Body: `categoriesId`. */
    @POST("recommendation/get_category")
    suspend fun getCategory(@Body body: MwRequestBody): CategoryWithRecommendations
}
