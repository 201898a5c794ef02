/*
 * Gathers static helpers for Java callers: a language code normalizer, several names for the same
 * error-text lookup, several names for turning a recommendation row into a home row, a
 * null-skipping add, and the channel and event ids of a playback target. Each alias forwards to
 * one function, so a change to toUserMessage or toHomeRowModel reaches every name. toHomeRowModel
 * passes the row's values to HomeRowModel by position, so their order must match that constructor.
 * Only TV targets and recordings carry a channel and an event; any other target gives null.
 */
package app.util

import android.content.Context
import app.home.model.CardModelMapper
import app.home.model.HomeRowModel
import app.player.PlaybackTarget
import domain.RowStyle
import eu.obvano.data.model.RecommendationRow
import java.util.Locale
import java.util.MissingResourceException

/**
 * Shared helpers of the screens and presenters: language codes, error texts, recommendation rows
 * as home rows, and the ids a playback target carries.
 */
object LanguageCodes {

    /**
     * A player track's language as the three-letter ISO 639-2 code that stream tracks carry
     * ("en" and "eng" both give "eng"); a code Locale does not know is only lower-cased.
     */
    @JvmStatic
    fun normalize(language: String): String {
        // Trimmed and lower-cased in the root locale, so " EN " gives "en", and a device set to
        // Turkish does not turn "I" into a dotless i.
        val code = language.trim().lowercase(Locale.ROOT)
        return try {
            // isO3Language maps "en" to "eng". An empty code gives an empty result, which ifEmpty
            // turns back into the empty code.
            Locale(code).isO3Language.ifEmpty { code }
        } catch (e: MissingResourceException) {
            // Thrown when Locale has no three-letter code for the language; the lower-cased input
            // is returned instead.
            code
        }
    }

    /** The error's text for the user, or null (see Throwable.toUserMessage). */
    @JvmStatic
    fun getErrorMessage(error: Throwable, context: Context, consume: Boolean): String? =
        error.toUserMessage(context, consume)

    /** The same as [getErrorMessage]. */
    @JvmStatic
    fun errorMessage(error: Throwable, context: Context, consume: Boolean): String? =
        error.toUserMessage(context, consume)

    /** The same as [getErrorMessage]. */
    @JvmStatic
    fun toErrorMessage(error: Throwable, context: Context, consume: Boolean): String? =
        error.toUserMessage(context, consume)

    /** The same as [getErrorMessage]. */
    @JvmStatic
    fun localize(error: Throwable, context: Context, consume: Boolean): String? =
        error.toUserMessage(context, consume)

    /** The same as [getErrorMessage]. */
    @JvmStatic
    fun getMessage(error: Throwable, context: Context, consume: Boolean): String? =
        error.toUserMessage(context, consume)

    /**
     * A recommendation row as a home row: one card per recommendation (in the row's order, with no
     * my-list entry), a missing row style read as Normal.
     */
    @JvmStatic
    fun toHomeRowModel(row: RecommendationRow): HomeRowModel =
        HomeRowModel(
            row.recommendations.orEmpty().map { CardModelMapper.fromRecommendation(it, null, row) },
            row.defaultFocus,
            row.id,
            row.rowStyle ?: RowStyle.Normal,
            row.rowType,
            row.title,
        )

    /** The same as [toHomeRowModel]. */
    @JvmStatic
    fun toRowModel(row: RecommendationRow): HomeRowModel = toHomeRowModel(row)

    /** The same as [toHomeRowModel]. */
    @JvmStatic
    fun fromRow(row: RecommendationRow): HomeRowModel = toHomeRowModel(row)

    /** Adds [element] to [list] unless it is null. */
    @JvmStatic
    fun <T> addIfNotNull(list: MutableCollection<in T>, element: T?) = list.addIfNotNull(element)

    /** The channel of a TV target or a recording; null for a VOD target. */
    @JvmStatic
    fun getChannelId(target: PlaybackTarget): Long? = when (target) {
        is PlaybackTarget.TvTarget -> target.channelId
        is PlaybackTarget.Recording -> target.channelId
        else -> null
    }

    /** The channel the target starts from: the same as [getChannelId]. */
    @JvmStatic
    fun startOf(target: PlaybackTarget): Long? = getChannelId(target)

    /** The event of a TV target or a recording; null for a VOD target. */
    @JvmStatic
    fun endOf(target: PlaybackTarget): Long? = when (target) {
        is PlaybackTarget.TvTarget -> target.eventId
        is PlaybackTarget.Recording -> target.eventId
        else -> null
    }
}
