/*
 * Implements the binder interface of the TV input service. Each session is a token created here
 * and kept with the client and the sequence number the client gave. Every callback to a client
 * carries that number, so the framework routes it to the right session. Tuning reads the channel
 * row through the context's content resolver, so it sees whatever provider is registered for the
 * channel URI. All callbacks run synchronously, before the framework's call returns.
 */
package eu.obvano.tv

import android.content.AttributionSource
import android.content.ComponentName
import android.content.Context
import android.content.pm.ResolveInfo
import android.content.pm.ServiceInfo
import android.media.tv.ITvInputClient
import android.media.tv.ITvInputManager
import android.media.tv.TvContract
import android.media.tv.TvInputInfo
import android.media.tv.TvInputManager
import android.media.tv.TvTrackInfo
import android.net.Uri
import android.os.Binder
import android.os.Bundle
import android.os.IBinder
import app.player.TvInputLocator

/**
 * Stands in for the TV's tuner: the system's TV input service (`tv_input`, whose `ITvInputManager` the framework's
 * TvInputManager and TvView call), with one tuner input, the first of the inputs that the app supports. A session
 * tuned to a channel row reads the row from the TV's provider: a row of this input with its DVB triplet (original
 * network, transport stream, service) plays: its tracks are reported (two audio tracks, English and German, and a
 * subtitle track, as the stand-in's media has; the English audio selected), then its video. Any other row has no
 * video. A track selected is reported back as selected; a released session is forgotten. The framework's other
 * calls here (its callback, the input's state, the overlay view, the surface, time-shift tracking) change nothing.
 */
class TvTuner(private val context: Context) : ITvInputManager.Default() {
    /**
     * !! fails when the first supported id is not a flattened component name.
     */
    private val component = ComponentName.unflattenFromString(TvInputLocator.supportedInputIds.first())!!
    /**
     * The short form, e.g. pkg/pkg.Tuner becomes pkg/.Tuner; a channel row plays only when its
     * input id is exactly this string.
     */
    private val id: String = component.flattenToShortString()

    /**
     * The input as the TV lists it. Its public builder reads the service's `android.media.tv.input` meta-data, an XML
     * resource of the tuner's own package, which the host doesn't have: the input is made by the constructor that the
     * builder calls.
     */
    private val input = TvInputInfo::class.java.declaredConstructors.single { it.parameterCount == 18 }.run {
        // The constructor is not public; single() throws when the platform's TvInputInfo has no
        // 18-parameter constructor, or more than one.
        isAccessible = true
        // The service is described only by its package and class name; no meta-data or icon is
        // loaded for it.
        val service = ResolveInfo().apply { serviceInfo = ServiceInfo().apply { packageName = component.packageName; name = component.className } }
        // service, id, type, hardware, label (and its resource), icons, setup activity, can record, can pause a
        // recording, tuner count, HDMI device, switch and position, parent, extras
        newInstance(service, id, TvInputInfo.TYPE_TUNER, false, "Tuner", 0, null, null, null, null, false, false, 1, null, false, 0, null, null) as TvInputInfo
    }

    /**
     * The order matters: tune reports the first entry, the English audio, as the selected track.
     */
    private val tracks = listOf(
        TvTrackInfo.Builder(TvTrackInfo.TYPE_AUDIO, "audio-eng").setLanguage("eng").build(),
        TvTrackInfo.Builder(TvTrackInfo.TYPE_AUDIO, "audio-ger").setLanguage("ger").build(),
        TvTrackInfo.Builder(TvTrackInfo.TYPE_SUBTITLE, "text-eng").setLanguage("eng").build(),
    )

    /** The open sessions by token: the client that created each, and its number there. */
    private val sessions = mutableMapOf<IBinder, Pair<ITvInputClient, Int>>()

    /**
     * The user id is ignored: every user sees the one input.
     */
    override fun getTvInputList(userId: Int) = listOf(input)

    override fun createSession(client: ITvInputClient, inputId: String, source: AttributionSource?, recording: Boolean, seq: Int, userId: Int) {
        // A fresh Binder per session gives each session its own key in sessions.
        val token = Binder()
        sessions[token] = client to seq
        // The session is reported as created at once, with no input channel; the attribution
        // source and the recording flag are not used.
        client.onSessionCreated(inputId, token, null, seq)
    }

    override fun releaseSession(token: IBinder, userId: Int) {
        // Removing an unknown token does nothing; a later call on a released token finds no
        // session and returns.
        sessions.remove(token)
    }

    override fun tune(token: IBinder, channelUri: Uri, params: Bundle?, userId: Int) {
        // A token this tuner never created, or one already released, gets no callback at all.
        val (client, seq) = sessions[token] ?: return
        val triplet = listOf(TvContract.Channels.COLUMN_ORIGINAL_NETWORK_ID, TvContract.Channels.COLUMN_TRANSPORT_STREAM_ID, TvContract.Channels.COLUMN_SERVICE_ID)
        // Every column of the first row is read with getString, so numbers come as their text and
        // nulls as null; no cursor or no row leaves an empty map, which falls to the unavailable
        // branch.
        val row = context.contentResolver.query(channelUri, null, null, null, null)?.use { cursor ->
            if (cursor.moveToFirst()) (0 until cursor.columnCount).associate { cursor.getColumnName(it) to cursor.getString(it) } else null
        }.orEmpty()
        // Example: a row of this input with original network and transport stream ids but no
        // service id still gets VIDEO_UNAVAILABLE_REASON_UNKNOWN.
        if (row[TvContract.Channels.COLUMN_INPUT_ID] == id && triplet.all { row[it] != null }) {
            // The client hears the track list before the selection that names one of its ids, and
            // the video comes last.
            client.onTracksChanged(tracks, seq)
            client.onTrackSelected(TvTrackInfo.TYPE_AUDIO, tracks[0].id, seq)
            client.onVideoAvailable(seq)
        } else {
            client.onVideoUnavailable(TvInputManager.VIDEO_UNAVAILABLE_REASON_UNKNOWN, seq)
        }
    }

    override fun selectTrack(token: IBinder, type: Int, trackId: String?, userId: Int) {
        val (client, seq) = sessions[token] ?: return
        // The id is echoed back unchecked, whether or not it is one of the tracks, and null
        // included.
        client.onTrackSelected(type, trackId, seq)
    }
}
