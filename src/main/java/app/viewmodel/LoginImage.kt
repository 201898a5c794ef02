package app.viewmodel

/**
 * The image shown beside the login form, loaded from [filePath] (a path or URL). A vendor's own
 * login image ([isLocal]) fills the screen side; any other image (a provider's logo) is fitted in
 * a square.
 */
data class LoginImage(val isLocal: Boolean, val filePath: String) {
    /** Where the image loader reads the image from. */
    val url: String get() = filePath

    /** Whether the image fills its parent (cropped) instead of a fixed square. */
    val fullSize: Boolean get() = isLocal
}
