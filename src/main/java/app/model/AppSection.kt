/*
 * Stores the kind as a number and derives the enum each time it is read.
 */
package app.model

import model.AppItem

/**
 * One row of the apps screen: its [items], the header id [id] and its kind, given by the
 * [AppSectionType.code] [typeCode].
 */
data class AppSection(
    @JvmField val items: List<AppItem>,
    @JvmField val id: Long,
    @JvmField val typeCode: Int,
) {
    /**
     * Recomputed on every read; a typeCode that no entry has makes ofCode throw
     * NoSuchElementException.
     */
    val type: AppSectionType get() = AppSectionType.ofCode(typeCode)
}
