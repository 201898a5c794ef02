package app.util

import android.content.Context
import app.account.AsyncState
import app.account.LauncherResolver
import app.home.model.HomeRowModel
import br.yplay.yplaytv.R
import com.google.android.exoplayer2.util.Util
import eu.obvano.data.model.RecommendationRow
import java.util.Date

/** True while less than [ttlMillis] have passed since [timestamp] (epoch milliseconds). */
fun isFresh(timestamp: Long, ttlMillis: Long): Boolean = MathUtils.isFresh(timestamp, ttlMillis)

/** True while less than [ttlMillis] have passed since [date]. */
fun isFresh(date: Date, ttlMillis: Long): Boolean = MathUtils.isFresh(date, ttlMillis)

/** True once more than [millis] have passed since this date. */
fun Date.isMoreThan(millis: Long): Boolean = System.currentTimeMillis() - time > millis

/** The error of a failed state, null for any other state. */
fun AsyncState<*>.errorOrNull(): Throwable? = (this as? AsyncState.Fail<*>)?.error

/**
 * The text to show the user for this error: its own message when it gives one (every app error
 * implements LauncherResolver, whose resolvePackage builds the localized text). Any other error
 * gives null, or the generic "something went wrong" text when [consume] is true.
 */
fun Throwable.toUserMessage(context: Context, consume: Boolean): String? =
    (this as? LauncherResolver)?.resolvePackage(context)
        ?: if (consume) context.getString(R.string.message_something_went_wrong) else null

/** The same as [toUserMessage]. */
fun Throwable.getErrorMessage(context: Context, consume: Boolean): String? = toUserMessage(context, consume)

/** The same as `error.toUserMessage(context, consume)`. */
@JvmName("errorMessageOf")
fun getErrorMessage(error: Throwable, context: Context, consume: Boolean): String? = error.toUserMessage(context, consume)

/** The same as [toUserMessage]; used as the session error screen's description. */
fun Throwable.errorDescription(context: Context, consume: Boolean): String? = toUserMessage(context, consume)

/** The index as the one-element list that a track selection override takes. */
fun Int.toIndexList(): List<Int> = listOf(this)

/**
 * The ISO 639-1 (two-letter) form of a language code where there is one ("eng" and "en" both
 * give "en"), as ExoPlayer writes a format's language; null stays null.
 */
fun String?.toIso6391(): String? = this?.let { Util.normalizeLanguageCode(it) }

/** The recommendation row as a home row; see LanguageCodes.toHomeRowModel. */
fun RecommendationRow.fold(): HomeRowModel = LanguageCodes.toHomeRowModel(this)
