package eu.obvano.data.model

/** An age rating, stored by RatingDao under its age; `label` is its text and `logo` its icon URL. */
data class Rating(
    @JvmField val age: Int,
    @JvmField val label: String? = null,
    @JvmField val logo: String? = null,
) {
    val text: String? get() = label
    val imageUrl: String? get() = logo
}
