package app.tv.actions

import android.content.Context
import androidx.leanback.widget.Action
import app.account.menu.LoginItem
import br.yplay.yplaytv.R

/**
 * The account action that starts the login.
 */
class LogInAction(context: Context) : Action(R.id.action_log_in.toLong(), context.getString(R.string.label_log_in)), LoginItem
