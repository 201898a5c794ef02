package app.tv.actions

import android.content.Context
import app.account.menu.LinkItem
import br.yplay.yplaytv.R

/**
 * The account action that opens the DVB region choice of [network]: its only route part is that
 * network, which ItemClickRouter turns into the dvb_region_selection route (LinkBuilder.build).
 */
class DvbRegionsSelectionAction(context: Context, val network: String) : LinkItem(
    R.id.action_dvb_regions_selection.toLong(),
    context.getString(R.string.label_select_dvb_region),
    listOf(network),
)
