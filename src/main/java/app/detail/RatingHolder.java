/*
 * Holds one RatingRepositoryImpl, checked non-null at construction and never reassigned.
 */
package app.detail;

import app.repository.RatingRepositoryImpl;
import kotlin.jvm.internal.Intrinsics;

public final class RatingHolder {
    public final RatingRepositoryImpl ratingRepository;

    public RatingHolder(RatingRepositoryImpl ratingRepository) {
        Intrinsics.checkNotNullParameter(ratingRepository, "ratingRepository");
        this.ratingRepository = ratingRepository;
    }
}
