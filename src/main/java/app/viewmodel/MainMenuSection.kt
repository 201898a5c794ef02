package app.viewmodel

/**
 * A section of the main menu, as the menu's click handling sees it.
 */
abstract class MainMenuSection(id: String, route: String, iconResId: Int, titleResId: Int) :
    ListEntry(id, route, iconResId, titleResId)
