package app.detail

/** The item's description (the state's [DetailContentState.desc]). */
val DetailContentState.description: String?
    get() = desc

/**
 * The URL of the detail's background poster: the widescreen image, or the regular image when the item
 * has no widescreen one (as the poster model of the detail's binder picks them).
 */
val DetailContentState.poster: String?
    get() = (imageWidescreen ?: image)?.image
