package app.tv.presenters;

/**
 * The card presenters of the home rows, by item type; built by the Koin module with the preview
 * player it is given.
 */
public final class PresenterMap extends ItemTypePresenterSelector {
}
