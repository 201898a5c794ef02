package app.home.model;

/**
 * An entry of a player screen's side menu (the channel-category menu of the TV channels screen):
 * picking one hides the menu and hands the focus back to the content.
 */
public abstract class HomeSection {
}
