/*
 * Keeps channel rows and preview-program rows as ContentValues in two in-memory lists, which tests
 * read directly, and picks the list from a URI's first path segment. Insert copies the values and
 * stamps an _id from one counter shared by both lists. Query, update and delete then find rows by
 * that id, or find programs by the query's channel parameter. Deleting a channel also drops its
 * programs, so a program never outlives its channel.
 */
package eu.obvano.tv

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.media.tv.TvContract
import android.net.Uri
import org.robolectric.Shadows.shadowOf
import java.io.ByteArrayOutputStream

/**
 * Stands in for the TV's system provider of channels and programs (`android.media.tv`), as far as the home screen's
 * preview channels and the channel rows that the player tunes go.
 */
class TvProvider : ContentProvider() {
    val channels = mutableListOf<ContentValues>()
    val programs = mutableListOf<ContentValues>()
    private var next = 1L

    override fun onCreate() = true

    /**
     * Any first segment other than the preview programs' one goes to the channels.
     */
    private fun table(uri: Uri) = if (uri.pathSegments[0] == TvContract.PreviewPrograms.CONTENT_URI.lastPathSegment) programs else channels

    private fun row(uri: Uri) = table(uri).single { it.getAsLong("_id") == ContentUris.parseId(uri) }

    override fun insert(uri: Uri, values: ContentValues?): Uri {
        // Ids start at 1 and run across both tables, so a program and a channel never share one;
        // the browsable flag is forced to 0 whatever the caller passed.
        val row = ContentValues(values).apply { put("_id", next++); put(TvContract.Channels.COLUMN_BROWSABLE, 0) }
        table(uri) += row
        // a channel's logo is written to its own URI (Robolectric hands a provider's files over as descriptors it can't make)
        if (table(uri) === channels) shadowOf(context!!.contentResolver)
            .registerOutputStreamSupplier(TvContract.buildChannelLogoUri(row.getAsLong("_id"))) { ByteArrayOutputStream() }
        return ContentUris.withAppendedId(uri, row.getAsLong("_id"))
    }

    /** A table's rows (a program's only of the query's `channel`), or the row of a row's URI; no selection. */
    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, order: String?): Cursor {
        val channel = uri.getQueryParameter("channel")
        val rows = table(uri).filter {
            if (uri.pathSegments.size > 1) it.getAsLong("_id") == ContentUris.parseId(uri)
            else channel == null || it.getAsString(TvContract.PreviewPrograms.COLUMN_CHANNEL_ID) == channel
        }
        // The columns are the union of the matching rows' keys, so a row lacking one gets null
        // there, and no match gives a cursor with no columns at all.
        val columns = rows.flatMap { it.keySet() }.distinct()
        return MatrixCursor(columns.toTypedArray()).apply { rows.forEach { row -> addRow(columns.map { row.get(it) }) } }
    }

    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?): Int {
        // Merges the values into the one row with that id; the selection is ignored and the count
        // is always 1.
        row(uri).putAll(values)
        return 1
    }

    override fun delete(uri: Uri, selection: String?, args: Array<out String>?): Int {
        val id = ContentUris.parseId(uri)
        if (table(uri) === channels) programs.removeAll { it.getAsLong(TvContract.PreviewPrograms.COLUMN_CHANNEL_ID) == id }
        return if (table(uri).remove(row(uri))) 1 else 0
    }

    override fun getType(uri: Uri): String? = null
}
