package app.tv.presenters

/**
 * The presenter of a home row's image cards, as the rows fragments ask Koin for it: with a
 * preview player the card plays a preview ([PreviewCardPresenter2]), without one it shows the image
 * only ([EmptyPlayerPresenter]). Both are registered under this type.
 */
typealias PlayerPresenter = AdCardPresenter
