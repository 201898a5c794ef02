/*
 * Room maps only fields, and text and imageUrl have no backing field, so the table holds just the
 * age, label and logo columns.
 */
package eu.obvano.data.model

import androidx.room.Entity
import androidx.room.PrimaryKey

/** An age rating, stored by RatingDao under its age; `label` is its text and `logo` its icon URL. */
@Entity
data class Rating(
    @PrimaryKey
    @JvmField val age: Int,
    @JvmField val label: String? = null,
    @JvmField val logo: String? = null,
) {
    val text: String? get() = label
    val imageUrl: String? get() = logo
}
