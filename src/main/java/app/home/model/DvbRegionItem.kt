/*
 * A menu action with a fixed action id, whose equality and hash depend only on the network string.
 */
package app.home.model

import br.yplay.yplaytv.R

/**
 * The account menu entry that chooses the DVB region of [network].
 */
class DvbRegionItem(@JvmField val network: String) : MenuAction(R.id.action_dvb_regions_selection) {
    override fun equals(other: Any?): Boolean = other is DvbRegionItem && other.network == network

    override fun hashCode(): Int = network.hashCode()
}
