package app.screens

import android.content.Context
import app.util.getErrorMessage

/** The message to show for this error (see getErrorMessage); null when there is none. */
internal fun Throwable.lang(context: Context, consume: Boolean): String? = getErrorMessage(context, consume)
