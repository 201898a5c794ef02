/*
 * Turns a list of HomeRow values into leanback rows and submits them to the account fragment's
 * rows adapter. Item rows become ItemRow objects carrying their channel. Section rows become
 * ListRows whose adapter holds one Action per recognised item view type. Unrecognised types are
 * dropped, so a section can end up with an empty action list.
 */
package app.screens

import androidx.leanback.widget.Action
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.HeaderItem
import androidx.leanback.widget.ListRow
import app.home.model.DvbRegionItem
import app.home.model.HomeRow
import app.home.model.ItemRow
import app.tv.actions.AppPreferencesAction
import app.tv.actions.ChangeProfileAction
import app.tv.actions.DvbRegionsSelectionAction
import app.tv.actions.FavoriteChannelsAction
import app.tv.actions.LogInAction
import app.tv.actions.LogOutAction
import app.tv.actions.SystemSettingsAction
import br.yplay.yplaytv.R
import eu.obvano.tv.fragments.AccountFragment
import kotlinx.coroutines.flow.FlowCollector

internal class AccountRowsCollector(
    private val fragment: AccountFragment
) : FlowCollector<List<HomeRow>> {
    override suspend fun emit(value: List<HomeRow>) {
        val rowsFragment = fragment.rowsFragment
        val items = value.map { row ->
            when (row) {
                is HomeRow.Item -> ItemRow().apply { channel = row.channel }
                is HomeRow.Section -> {
                    // A section with id 1 gets the profile label and id 2 the settings label; any
                    // other id leaves the header title null.
                    val title = when (row.id) {
                        1L -> rowsFragment.getString(R.string.label_profile)
                        2L -> rowsFragment.getString(R.string.label_settings)
                        else -> null
                    }
                    ListRow(
                        HeaderItem(row.id, title),
                        ArrayObjectAdapter(rowsFragment.itemPresenter).apply {
                            val context = rowsFragment.requireContext()
                            val actions = mutableListOf<Action>()
                            for (viewType in row.items) {
                                // Each item maps by its view type id, and the actions keep the
                                // order of row.items with unknown ids skipped, e.g. three items
                                // with one unrecognised type give two actions.
                                val action = when (viewType.viewType()) {
                                    R.id.action_app_preferences -> AppPreferencesAction(context)
                                    R.id.action_change_profile -> ChangeProfileAction(context)
                                    R.id.action_dvb_regions_selection -> {
                                        // The region-selection type yields an action only when the
                                        // item is a DvbRegionItem, because its network is needed;
                                        // otherwise the item is skipped.
                                        if (viewType !is DvbRegionItem) null
                                        else DvbRegionsSelectionAction(context, viewType.network)
                                    }
                                    R.id.action_favorite_channels -> FavoriteChannelsAction(context)
                                    R.id.action_log_in -> LogInAction(context)
                                    R.id.action_log_out -> LogOutAction(context)
                                    R.id.action_system_settings -> SystemSettingsAction(context)
                                    else -> null
                                }
                                if (action != null) {
                                    actions += action
                                }
                            }
                            setItems(actions, null)
                        }
                    )
                }
            }
        }
        // The whole mapped list replaces the adapter contents in a single submission with no
        // completion callback.
        rowsFragment.adapter.submitList(items, null)
    }
}
