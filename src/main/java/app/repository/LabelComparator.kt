/*
 * Orders app items by label using the supplied string comparator, such as a collator.
 */
package app.repository

import model.AppItem

class LabelComparator(private val comparator: Comparator<in String>) : Comparator<AppItem> {

    override fun compare(p0: AppItem, p1: AppItem): Int {
        return comparator.compare(p0.label, p1.label)
    }
}
