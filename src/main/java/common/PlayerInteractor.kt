package common

import app.detail.TimeListener

/** The player's interface for the screens it opens over the playback: TimeListener. */
typealias PlayerInteractor = TimeListener
