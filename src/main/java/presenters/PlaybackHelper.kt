package presenters

/**
 * The card presenter that the Koin module gives for a preview player (ItemPresenter, a preview
 * card presenter when a player is passed): the name the search screen asks for it by.
 */
typealias PlaybackHelper = app.tv.presenters.ItemPresenter
