@file:JvmName("PreferenceModels")

package app.home.model

// Kotlin call forms of the preference models (the supported-decoders list, ChannelCategoriesStore).

/** A category of [preferences] with no title. */
fun PreferenceCategoryModel(preferences: List<PreferenceModel>): PreferenceCategoryModel =
    PreferenceCategoryModel(preferences, null)

/**
 * A preference showing [title] over [summary], with no icon, key or title resource; selectable,
 * and ordered last (the defaults of the constructor's mask).
 */
fun PreferenceModel(title: String, summary: String): PreferenceModel =
    PreferenceModel(null, null, summary, title, null, 1 or 2 or 4 or 8 or 32 or 128)
