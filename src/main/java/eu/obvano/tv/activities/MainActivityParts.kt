package eu.obvano.tv.activities

import android.net.Uri
import app.account.ActionEmitter
import app.viewmodel.LoginState

/*
 * MainActivity's private members under the names that its jobs (app.tv.mainactivity) read; each reads the
 * activity's own member.
 */

val MainActivity.homeRowsLazy: Lazy<ActionEmitter> get() = actionEmitter

/** The login state whose graph is shown. */
var MainActivity.lastNavGraphState: LoginState?
    get() = shownLoginState
    set(value) { shownLoginState = value }

/** A deep link held until the user has logged in. */
var MainActivity.intentData: Uri?
    get() = heldLink
    set(value) { heldLink = value }
