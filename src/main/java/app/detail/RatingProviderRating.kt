package app.detail

import eu.obvano.data.model.Rating
import kotlinx.coroutines.flow.Flow

/** The rating for [age], emitted once on each collection (see [findWithAge]). */
fun RatingProvider.getRating(age: Int): Flow<Rating?> = findWithAge(age)
