/*
 * Wraps the MediaUtilsKt statics as Kotlin extensions and generic functions. Each one passes its
 * receiver as the first argument and returns the static's result, casting the result where the
 * static drops the type parameters. The file facade is compiled under the name MediaUtilsExt. The
 * nextIndexedOf and isDefaultLauncherOf JVM names are needed because the plain names would compile
 * to the same static signatures as the extension forms.
 */
@file:JvmName("MediaUtilsExt")

package app.account

import android.content.Context
import android.util.Base64
import app.detail.Revisioned
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.MediaItem
import eu.obvano.data.model.Stream
import java.util.Date

/*
 * Kotlin call forms (extensions, generic types) of the statics in MediaUtilsKt; each one hands its
 * work to the static of the same name.
 */

/** The value with the next revision; see [MediaUtilsKt.nextIndexed]. */
@Suppress("UNCHECKED_CAST")
fun <T> Revisioned<*>.nextIndexed(value: T): Revisioned<T> =
    MediaUtilsKt.nextIndexed(this, value) as Revisioned<T>

/** The same as [nextIndexed]. */
infix fun <T> Revisioned<*>.next(value: T): Revisioned<T> = nextIndexed(value)

/** The same as `revisioned.nextIndexed(value)`, for callers that pass the old value first. */
@JvmName("nextIndexedOf")
fun <T> nextIndexed(revisioned: Revisioned<*>, value: T): Revisioned<T> = revisioned.nextIndexed(value)

/**
 * The four appendSize functions differ only in which static they call; each suffix is chosen
 * inside MediaUtilsKt, not here.
 */
fun String.appendSize96(): String = MediaUtilsKt.appendSize96(this)

fun String.appendSize160(): String = MediaUtilsKt.appendSize160(this)

fun String.appendSize320(): String = MediaUtilsKt.appendSize320(this)

fun String.appendSize720(): String = MediaUtilsKt.appendSize720(this)

/** Null orders before any value; see [MediaUtilsKt.compareNullable]. */
fun <T : Comparable<T>> T?.compareNullable(other: T?): Int = MediaUtilsKt.compareNullable(this, other)

/**
 * The plain and catchup MediaItems come from two separate statics, so a caller picks the builder
 * that matches the playback it starts.
 */
fun Stream.toMediaItem(): MediaItem = MediaUtilsKt.toMediaItem(this)

fun Stream.toCatchupMediaItem(): MediaItem = MediaUtilsKt.toCatchupMediaItem(this)

/** The part of the format id after its first slash; see [MediaUtilsKt.lastPathSegment]. */
val Format.lastPathSegment: String?
    get() = MediaUtilsKt.lastPathSegment(this)

/** Base64 of the text's UTF-8 bytes, on one line. */
fun String.encodeBase64(): String = MediaUtilsKt.encodeBase64(this)

/** Base64 of the bytes as they are, on one line (Base64.NO_WRAP, as for text). */
fun ByteArray.encodeBase64(): String = Base64.encodeToString(this, Base64.NO_WRAP)

/** Pads each key's cards with hourly placeholders from [from] to [to]; see [MediaUtilsKt.fillHourlySlots]. */
@Suppress("UNCHECKED_CAST")
fun <K, V> Map<K, List<V>>.fillHourlySlots(from: Date, to: Date): Map<K, List<V>> =
    MediaUtilsKt.fillHourlySlots(this, from, to) as Map<K, List<V>>

/** True when this app is the device's default home screen; see [MediaUtilsKt.isPartnerLauncherDefault]. */
fun isDefaultLauncher(context: Context): Boolean = MediaUtilsKt.isPartnerLauncherDefault(context)

/** The same as `isDefaultLauncher(context)`. */
@get:JvmName("isDefaultLauncherOf")
val Context.isDefaultLauncher: Boolean
    get() = MediaUtilsKt.isPartnerLauncherDefault(this)
