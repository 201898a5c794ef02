/*
 * Both entry kinds pass their id up to TvChannelCategoryCardModel: Header always passes null, and
 * Specific passes its category's id.
 */
package app.home.model

import app.model.Category2

/**
 * One entry of the in-player channel-category menu: the [Header] entry that stands for all
 * channels, or a [Specific] category. [id] is the category id, null for all channels.
 */
sealed class CategoryItem(@JvmField val id: Long?) : TvChannelCategoryCardModel(id) {

    /** The "all channels" entry; it always comes first. */
    class Header private constructor() : CategoryItem(null) {
        companion object {
            /**
             * The private constructor makes DEFAULT the only Header other code can get.
             */
            @JvmField val DEFAULT = Header()
        }

        /**
         * Any two Header values compare equal and hash to 0.
         */
        override fun equals(other: Any?): Boolean = other is Header

        override fun hashCode(): Int = 0

        override fun toString(): String = "Header"
    }

    /** The entry of one channel category. */
    data class Specific(@JvmField val category: Category2) : CategoryItem(category.id)
}
