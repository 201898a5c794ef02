package app.detail;

import app.repository.RatingRepositoryImpl;

/**
 * Holds the rating repository, which must not be null.
 */
public final class RatingHolder {
    public final RatingRepositoryImpl ratingRepository;

    public RatingHolder(RatingRepositoryImpl ratingRepository) {
        a9.f_2.f(ratingRepository, "ratingRepository");
        this.ratingRepository = ratingRepository;
    }
}
