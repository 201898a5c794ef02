package app.detail

/**
 * The detail of the item being played, as the player screen's view model holds it: the same state
 * the detail screen shows.
 */
typealias ItemDetailContentState = DetailContentState
