package app.tv.actions

import android.content.Context
import androidx.leanback.widget.Action
import app.account.menu.LogoutItem
import br.yplay.yplaytv.R

/**
 * The account action that asks to confirm the log-out.
 */
class LogOutAction(context: Context) : Action(R.id.action_log_out.toLong(), context.getString(R.string.label_log_out)), LogoutItem
