package app.tv.presenters

import eu.obvano.data.model.Stream
import eu.obvano.data.model.VideoSize

/**
 * The shape a preview of this stream takes: its video resolution.
 */
val Stream.aspectRatio: VideoSize
    get() = resolution
