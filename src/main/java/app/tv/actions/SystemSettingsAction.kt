package app.tv.actions

import android.content.Context
import androidx.leanback.widget.Action
import app.account.menu.SystemSettingsItem
import br.yplay.yplaytv.R

/**
 * The account action that opens the system settings.
 */
class SystemSettingsAction(context: Context) : Action(R.id.action_system_settings.toLong(), context.getString(R.string.label_system_settings)), SystemSettingsItem
