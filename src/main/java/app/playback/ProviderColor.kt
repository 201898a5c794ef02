package app.playback

import eu.obvano.data.model.Provider

/**
 * The provider's brand color, which the control glues give their progress bar; the glues read it
 * under this name.
 */
internal val Provider.id: Int?
    get() = color
