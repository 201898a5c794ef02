/*
 * The two known server names become singletons, and any other text is wrapped in a CustomRowType.
 * analyticsName defaults to value, so the known types log their names and custom ones log nothing.
 */
package content

/**
 * Type of a recommendation row as the server names it ("continue watching", "my list", or any
 * other text, kept as a custom type). RecommendationRowTypeAdapter reads and writes [value].
 */
sealed class RowType {
    abstract val value: String?

    /** Name logged as "row_type" with a content selection; null logs none. */
    open val analyticsName: String?
        get() = value

    object ContinueWatchingRowType : RowType() {
        override val value: String get() = "continue watching"
    }

    object MyListRowType : RowType() {
        override val value: String get() = "my list"
    }

    /**
     * As a data class, two custom types with the same text are equal; value may be null.
     */
    data class CustomRowType(override val value: String?) : RowType() {
        override val analyticsName: String? get() = null
    }

    companion object {
        /** The My List row type; a getter, so no class-initialisation cycle with [MyListRowType]. */
        val MyList: RowType get() = MyListRowType
    }
}
