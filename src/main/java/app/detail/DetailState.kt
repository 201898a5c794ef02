package app.detail

/** The detail screen's state: the same class as [DetailContentState]. */
typealias DetailState = DetailContentState
