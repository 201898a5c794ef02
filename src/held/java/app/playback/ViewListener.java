package app.playback;

import listener.AbstractViewListener;

/**
 * Uses the inherited view callbacks unchanged; it exists only to pass to player initialization.
 */
public final class ViewListener extends AbstractViewListener {
}
