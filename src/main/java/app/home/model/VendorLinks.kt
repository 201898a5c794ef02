/*
 * Equality and hash use only links and replace MenuAction's viewType rules, so equal lists make
 * equal entries.
 */
package app.home.model

import android.view.View

/**
 * The vendor's own links, shown among the account settings; it has no action id of its own.
 */
class VendorLinks(@JvmField val links: List<String>) : MenuAction(View.NO_ID) {
    override fun equals(other: Any?): Boolean = other is VendorLinks && other.links == links

    override fun hashCode(): Int = links.hashCode()
}
