package app.detail

/** The rating lookup of the cards (HomeCardModelHoverPresenter): the same class as [RatingHolder]. */
typealias RatingProvider = RatingHolder
