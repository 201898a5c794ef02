@file:JvmName("PreferenceModels")

package app.home.model

// Kotlin call forms of the preference models (the supported-decoders and diagnostics lists).

/** A category titled by the string resource [titleRes], holding [items]. */
fun PreferenceCategoryModel(titleRes: Int, items: List<PreferenceModel>): PreferenceCategoryModel =
    PreferenceCategoryModel(items, titleRes)

/**
 * A preference showing [title] over [summary], with no icon, key or title resource; selectable,
 * and ordered last (the defaults of the constructor's mask).
 */
fun PreferenceModel(title: String, summary: String): PreferenceModel =
    PreferenceModel(null, null, summary, title, null, 1 or 2 or 4 or 8 or 32 or 128)

/**
 * A preference row by name, as the diagnostics list builds its rows: [icon], [title] or
 * [titleResId] as title, [subTitle] as summary, [key] to tell it when picked. Selectable and
 * ordered last, the constructor's defaults for the fields not given here.
 */
fun PreferenceModel(
    icon: Int? = null,
    title: String? = null,
    titleResId: Int? = null,
    subTitle: String? = null,
    key: String? = null,
): PreferenceModel = PreferenceModel(icon, key, subTitle, title, titleResId, 2 or 8)
