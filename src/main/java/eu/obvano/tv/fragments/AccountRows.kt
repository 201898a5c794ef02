/*
 * Converts the account model rows into leanback rows. A profile row becomes an ItemRow holding the
 * profile. An actions row becomes a ListRow whose header id is the row id, and each item is mapped
 * by its view type to an action card, with unmapped items dropped. Context comes from Koin, and
 * one IconItemPresenter serves every actions row built in a call.
 */
package eu.obvano.tv.fragments

import android.content.Context
import androidx.leanback.widget.Action
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.HeaderItem
import androidx.leanback.widget.ListRow
import app.home.model.DvbRegionItem
import app.home.model.ItemRow
import app.home.model.Row
import app.home.model.ViewTyped
import app.tv.actions.ChangeProfileAction
import app.tv.actions.DvbRegionsSelectionAction
import app.tv.actions.FavoriteChannelsAction
import app.tv.actions.LogOutAction
import app.tv.actions.SystemSettingsAction
import app.tv.presenters.IconItemPresenter
import br.yplay.yplaytv.R
import org.koin.java.KoinJavaComponent
import androidx.leanback.widget.Row as LeanbackRow

/**
 * Turns the account rows into leanback rows: the profile card into an [ItemRow], each actions
 * row into a [ListRow] of action cards under its section title (1 the profile, 2 the settings).
 * The entries AccountFragment handles itself are its [ProfileAction]s; the others are the account
 * menu actions (a profile change is a [SwitchAccountIconItem]).
 */
internal fun accountLeanbackRows(rows: List<Row>): List<LeanbackRow> {
    // Resolved from Koin rather than passed in; it is only used to read strings and to build
    // actions.
    val context = KoinJavaComponent.get<Context>(Context::class.java)
    // One presenter instance is shared by the adapters of every actions row built in this call.
    val itemPresenter = IconItemPresenter()
    return rows.map { row ->
        when (row) {
            is Row.ProfileRow -> ItemRow().apply { setItem(row.profile) }
            is Row.ActionsRow -> {
                // Only ids 1 and 2 get a title; for example, a row with id 3 gets a HeaderItem
                // with a null name.
                val title = when (row.id) {
                    1L -> context.getString(R.string.label_profile)
                    2L -> context.getString(R.string.label_settings)
                    else -> null
                }
                ListRow(
                    HeaderItem(row.id, title),
                    ArrayObjectAdapter(itemPresenter).apply {
                        // mapNotNull drops every item that accountAction does not map, so a row
                        // whose items all fail to map shows an empty adapter.
                        setItems(row.items.mapNotNull { accountAction(context, it) }, null)
                    }
                )
            }
        }
    }
}

/**
 * Chooses the action by the item's view type; login and settings return the shared ProfileAction
 * objects, while the other cases build a new action on each call.
 */
private fun accountAction(context: Context, item: ViewTyped): Action? = when (item.viewType()) {
    R.id.action_log_in -> ProfileAction.LoginAction.labelled(context, R.string.label_log_in)
    R.id.action_log_out -> LogOutAction(context)
    R.id.action_app_preferences -> ProfileAction.SettingsAction.labelled(context, R.string.label_app_preferences)
    R.id.action_change_profile -> ChangeProfileAction(context)
    R.id.action_favorite_channels -> FavoriteChannelsAction(context)
    R.id.action_system_settings -> SystemSettingsAction(context)
    // A region item that is not a DvbRegionItem yields null and is dropped, the same as an unknown
    // view type.
    R.id.action_dvb_regions_selection -> (item as? DvbRegionItem)?.let { DvbRegionsSelectionAction(context, it.network) }
    else -> null
}

/**
 * apply returns the same singleton after writing label1, so the label from the latest build wins
 * everywhere.
 */
private fun ProfileAction.labelled(context: Context, label: Int): ProfileAction = apply {
    label1 = context.getString(label)
}
