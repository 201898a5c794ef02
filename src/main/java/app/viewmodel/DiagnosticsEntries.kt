package app.viewmodel

import android.content.Context
import app.home.model.PreferenceModel
import br.yplay.yplaytv.R
import org.koin.java.KoinJavaComponent

/**
 * One check of the diagnostics screen before it is shown: its icon, its label (a string
 * resource), the value it checked and its status (a string resource for a fixed mark, the text of
 * a ping result, or null when there is none).
 */
data class DiagnosticEntry(
    val iconResId: Int?,
    val label: Int?,
    val summary: String?,
    val statusText: Any?,
)

/** A diagnostics check: [iconId] and [label] with the [value] checked and its [statusText]. */
fun StringResource(iconId: Int, label: Int, value: String?, statusText: Any? = null): DiagnosticEntry =
    DiagnosticEntry(iconId, label, value, statusText)

/**
 * The row that shows a check: titled by its label followed by its status, with the value checked
 * as summary, keyed by [id]. The focus targets are those of the row list itself, which a
 * preference row has none of, so they are not kept.
 */
@Suppress("UNUSED_PARAMETER")
fun StringResource(
    iconId: Int?,
    label: Int?,
    value: String?,
    statusText: Any?,
    nextFocusUp: Int?,
    nextFocusDown: Int?,
    id: Int,
): PreferenceModel {
    val context = KoinJavaComponent.get<Context>(Context::class.java)
    val status = when (statusText) {
        is Int -> context.getString(statusText)
        null -> null
        else -> statusText.toString()
    }
    val title = listOfNotNull(label?.let { context.getString(it) }, status).joinToString(" ")
    return PreferenceModel(iconId, id.toString(), value, title, label, SELECTABLE)
}

/**
 * The row of one network interface: [status] tells whether it is up (its icon) and how many bytes
 * it received; [text] describes it; keyed by [id].
 */
fun StringPair(status: Pair<Boolean, Long>, text: String, id: Int): PreferenceModel {
    val icon = if (status.first) R.drawable.ic_diagnostic_success else R.drawable.ic_diagnostic_error
    return PreferenceModel(icon, id.toString(), null, text, null, SELECTABLE)
}

/** The defaults mask of PreferenceModel that makes a row selectable and keeps every given field. */
private const val SELECTABLE = 2
