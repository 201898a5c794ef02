package screens

import android.view.View
import app.screens.ActionClickListener

/**
 * The click listener that EventPresenter gives its play-from-beginning button: the same as
 * [ActionClickListener] with the same target and type (type 1: the event presenter's state provider
 * gets action_play_from_beginning).
 */
class ViewClickListener(target: Any, type: Int) : View.OnClickListener by ActionClickListener(target, type)
