package app.tv.actions

import android.content.Context
import androidx.leanback.widget.Action
import app.account.menu.FavoriteChannelsItem
import br.yplay.yplaytv.R

/**
 * The account action that opens the favourite channels.
 */
class FavoriteChannelsAction(context: Context) : Action(R.id.action_favorite_channels.toLong(), context.getString(R.string.label_favorite_channels)), FavoriteChannelsItem
