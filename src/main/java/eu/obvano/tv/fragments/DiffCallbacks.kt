package eu.obvano.tv.fragments

import androidx.leanback.widget.Row
import androidx.recyclerview.widget.DiffUtil
import app.home.model.ListEntry
import eu.obvano.data.model.Profile

/*
 * The diff callbacks of app.detail are Java singletons (an INSTANCE field); the screens of this
 * package name them as values, the way they name Kotlin objects. Each value below is that
 * singleton. (A value of the same name in app.detail would clash with the class itself.)
 */

/** Compares leanback rows (by class and id, then header and items). */
@Suppress("UNCHECKED_CAST")
val RowDiffCallback: DiffUtil.ItemCallback<Row>
    get() = app.detail.RowDiffCallback.INSTANCE as DiffUtil.ItemCallback<Row>

/** Compares profiles. */
@Suppress("UNCHECKED_CAST")
val ProfileDiffCallback: DiffUtil.ItemCallback<Profile>
    get() = app.detail.ProfileDiffCallback.INSTANCE as DiffUtil.ItemCallback<Profile>

/** Compares the entries of a list (notifications, date dividers). */
@Suppress("UNCHECKED_CAST")
val KeyedDiffCallback: DiffUtil.ItemCallback<ListEntry>
    get() = app.detail.KeyedDiffCallback.instance as DiffUtil.ItemCallback<ListEntry>
