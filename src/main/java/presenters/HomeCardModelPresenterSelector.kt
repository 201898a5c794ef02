package presenters

import app.tv.presenters.ItemTypePresenterSelector

/**
 * The card presenter selector of the home rows: Koin's unqualified ItemTypePresenterSelector
 * (PresenterMapFactory), built with the player as parameter 0.
 */
typealias HomeCardModelPresenterSelector = ItemTypePresenterSelector
