package app.tv.actions

import android.content.Context
import androidx.leanback.widget.Action
import app.account.menu.AppPreferencesItem
import br.yplay.yplaytv.R

/**
 * The account action that opens the app preferences.
 */
class AppPreferencesAction(context: Context) : Action(R.id.action_app_preferences.toLong(), context.getString(R.string.label_app_preferences)), AppPreferencesItem
