/*
 * Sets a text view's visibility from its text as it is at the call, so call it after the text is
 * set.
 */
@file:JvmName("BuildersKt")

package app.util

import android.view.View
import android.widget.TextView

/*
 * Java callers reach these as app.util.BuildersKt.
 */

/** Shows the text view only when it has text: null or empty text makes it GONE. */
fun TextView.hideIfEmpty() {
    // Text made only of whitespace still counts as text.
    visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
}

/** Makes the text view visible once it has text; the same as [hideIfEmpty]. */
fun TextView.makeVisible() = hideIfEmpty()
