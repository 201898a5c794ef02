package detail

/** The detail screen's state: the same class as [app.detail.DetailContentState]. */
typealias DetailViewState = app.detail.DetailContentState
