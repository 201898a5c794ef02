package app.detail

import kotlinx.coroutines.flow.flow

// Emits the rating found for the given age once.
internal fun RatingProvider.findWithAge(age: Int) = flow {
   // The lookup runs only when the flow is collected, and again on each new collection.
   emit(ratingRepository.findWithAge(age))
}
