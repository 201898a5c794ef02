package app.tv.presenters

import androidx.leanback.widget.Presenter

/**
 * The presenter of the home rows' content cards, with or without a preview (the Koin module
 * gives one or the other, by whether a preview player is at hand).
 */
abstract class ItemPresenter : Presenter()
