// Stand-in for the unserved library androidx.tvprovider (androidx.tvprovider.media.tv.PreviewChannelHelper):
// only the members that the app calls. Reads and writes preview channels and programs through the
// ContentResolver at the platform's android.media.tv.TvContract URIs.
package androidx.tvprovider.media.tv;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.tv.TvContract;
import android.net.Uri;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class PreviewChannelHelper {
    private final Context context;

    public PreviewChannelHelper(Context context) {
        this.context = context;
    }

    private ContentResolver resolver() {
        return context.getContentResolver();
    }

    /** Every channel of type TYPE_PREVIEW that the provider shows this app; empty when the query fails. */
    public List<PreviewChannel> getAllChannels() {
        List<PreviewChannel> channels = new ArrayList<>();
        Cursor cursor = resolver().query(TvContract.Channels.CONTENT_URI, null,
                TvContract.Channels.COLUMN_TYPE + "=?", new String[]{TvContract.Channels.TYPE_PREVIEW}, null);
        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    channels.add(PreviewChannel.fromCursor(cursor));
                }
            } finally {
                cursor.close();
            }
        }
        return channels;
    }

    /**
     * Inserts the channel into TvContract.Channels and returns the new row's id; the logo, when
     * set, is then written to the channel's logo URI.
     */
    public long publishChannel(PreviewChannel channel) throws IOException {
        Uri uri = resolver().insert(TvContract.Channels.CONTENT_URI, channel.toContentValues());
        if (uri == null) {
            throw new IOException("Inserting the preview channel failed");
        }
        long channelId = ContentUris.parseId(uri);
        // The library deletes the just-inserted channel again when its logo cannot be written;
        // here a failed logo write leaves the new row in place and throws.
        writeLogo(channelId, channel.getLogo());
        return channelId;
    }

    /** Writes the channel's values over the row with the given id, and its logo when one is set. */
    public void updatePreviewChannel(long channelId, PreviewChannel update) throws IOException {
        // The library first reads the stored row and writes only when hasAnyUpdatedValues finds a
        // change; this stub writes the values every time.
        resolver().update(TvContract.buildChannelUri(channelId), update.toContentValues(), null, null);
        writeLogo(channelId, update.getLogo());
    }

    /** Deletes the channel row; the provider removes the channel's programs with it. */
    public void deleteChannel(long channelId) {
        resolver().delete(TvContract.buildChannelUri(channelId), null, null);
    }

    /** Inserts the program into TvContract.PreviewPrograms and returns the new row's id. */
    public long publishPreviewProgram(PreviewProgram program) throws IOException {
        Uri uri = resolver().insert(TvContract.PreviewPrograms.CONTENT_URI, program.toContentValues());
        if (uri == null) {
            throw new IOException("Inserting the preview program failed");
        }
        return ContentUris.parseId(uri);
    }

    public void updatePreviewProgram(long programId, PreviewProgram update) {
        // As with channels, the library skips the write when the stored program has no changed
        // value; here every call writes.
        resolver().update(TvContract.buildPreviewProgramUri(programId), update.toContentValues(), null, null);
    }

    public void deletePreviewProgram(long programId) {
        resolver().delete(TvContract.buildPreviewProgramUri(programId), null, null);
    }

    private void writeLogo(long channelId, Bitmap logo) throws IOException {
        if (logo == null) {
            return;
        }
        OutputStream out = resolver().openOutputStream(TvContract.buildChannelLogoUri(channelId));
        if (out == null) {
            throw new IOException("The logo of channel " + channelId + " cannot be written");
        }
        try {
            logo.compress(Bitmap.CompressFormat.PNG, 100, out);
        } finally {
            out.close();
        }
    }
}
