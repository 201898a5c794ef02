package app.repository

import app.account.DataSource
import eu.obvano.data.model.Rating
import app.api.RatingService
import app.vod.RatingDao
import com.squareup.moshi.JsonDataException
import eu.obvano.data.network.model.MwRequestBody
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class RatingRepositoryImpl(
    private val ratingDao: RatingDao,
    private val ratingService: RatingService,
    private val ioDispatcher: CoroutineDispatcher,
) : DataSource {

    /**
     * Fetching only clears stored ratings, so later lookups go back to the service.
     */
    override suspend fun fetch() = ratingDao.clear()

    suspend fun findWithAge(age: Int): Rating? = withContext(ioDispatcher) {
        // A rating already stored for this age is returned at once, with no network call.
        ratingDao.findByAge(age)?.also { return@withContext it }
        val rating = try {
            val body = hashMapOf("rating" to age)
            ratingService.fetch(MwRequestBody(body))
        } catch (e: JsonDataException) { null.also { e.printStackTrace() } }
        ratingDao.insert(Rating(age, rating))
        ratingDao.findByAge(age)
    }

    /** The rating of this age (see [findWithAge]). */
    suspend fun getRating(age: Int): Rating? = findWithAge(age)

    /** The rating of this age (see [findWithAge]). */
    suspend fun fetch(age: Int): Rating? = findWithAge(age)

    /** The rating with this id, which is its age (see [findWithAge]). */
    suspend fun findRating(ratingId: Number): Rating? = findWithAge(ratingId.toInt())

    /** Clears the stored ratings (see [fetch]), as the cache-clearing worker asks. */
    suspend fun removeRatingsCache() = fetch()
}
