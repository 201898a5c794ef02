package app.tv.actions

import android.content.Context
import androidx.leanback.widget.Action
import app.account.menu.ProfilesItem
import br.yplay.yplaytv.R

/**
 * The account action that opens the profile choice.
 */
class ChangeProfileAction(context: Context) : Action(R.id.action_change_profile.toLong(), context.getString(R.string.label_profile)), ProfilesItem
