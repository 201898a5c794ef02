/*
 * Declares the account actions that carry a fixed R.id.action_* id, and the marker types for the
 * other account cards. Each ProfileAction is a singleton object, so the label written onto it when
 * rows are built is shared by every row that shows it.
 */
package eu.obvano.tv.fragments

import androidx.leanback.widget.Action
import app.account.menu.ProfilesItem
import br.yplay.yplaytv.R

/**
 * The account actions that AccountFragment handles itself: each is one card of the actions rows,
 * identified by its R.id.action_* id; its label is set when the rows are built.
 */
sealed class ProfileAction(id: Int) : Action(id.toLong()) {
    /**
     * The id is widened to Long as the Action id; because each object is one shared instance,
     * labelled in AccountRows changes its label1 in place on every build.
     */
    object LoginAction : ProfileAction(R.id.action_log_in)
    object RegistrationAction : ProfileAction(R.id.action_registration)
    object SettingsAction : ProfileAction(R.id.action_app_preferences)
    object EPGAction : ProfileAction(R.id.action_epg)
    object DeviceRegisterAction : ProfileAction(R.id.action_device_register)
    object LogoutAction : ProfileAction(R.id.action_log_out)
}

/** An account card that opens the messages. */
interface MessagesIconItem

/** An account card that opens the account's data. */
interface UserDataIconItem

/** An account card that switches the profile (the profile choice). */
typealias SwitchAccountIconItem = ProfilesItem

/** An account card that opens the device manager. */
interface DevicesIconItem
