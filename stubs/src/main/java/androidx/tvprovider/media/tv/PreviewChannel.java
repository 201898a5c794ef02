// Stand-in for the unserved library androidx.tvprovider (androidx.tvprovider.media.tv.PreviewChannel):
// only the members that the app calls. A preview channel is one row of android.media.tv.TvContract.Channels.
package androidx.tvprovider.media.tv;

import android.content.ContentValues;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.tv.TvContract;
import android.net.Uri;

import java.util.Objects;

public final class PreviewChannel {
    private final long id;
    private final String displayName;
    private final String description;
    private final String appLinkIntentUri;
    private final String internalProviderId;
    private final boolean browsable;
    private final Bitmap logo;

    private PreviewChannel(long id, String displayName, String description, String appLinkIntentUri,
            String internalProviderId, boolean browsable, Bitmap logo) {
        this.id = id;
        this.displayName = displayName;
        this.description = description;
        this.appLinkIntentUri = appLinkIntentUri;
        this.internalProviderId = internalProviderId;
        this.browsable = browsable;
        this.logo = logo;
    }

    /** Reads the channel at the cursor's current row; columns missing from the cursor stay unset. */
    public static PreviewChannel fromCursor(Cursor cursor) {
        // The library reads a fixed projection by column position; this stub looks each column up
        // by name, so a cursor with any projection can be read.
        long id = -1L;
        int index = cursor.getColumnIndex(TvContract.Channels._ID);
        if (index >= 0 && !cursor.isNull(index)) {
            id = cursor.getLong(index);
        }
        boolean browsable = false;
        index = cursor.getColumnIndex(TvContract.Channels.COLUMN_BROWSABLE);
        if (index >= 0 && !cursor.isNull(index)) {
            browsable = cursor.getInt(index) == 1;
        }
        return new PreviewChannel(id,
                string(cursor, TvContract.Channels.COLUMN_DISPLAY_NAME),
                string(cursor, TvContract.Channels.COLUMN_DESCRIPTION),
                string(cursor, TvContract.Channels.COLUMN_APP_LINK_INTENT_URI),
                string(cursor, TvContract.Channels.COLUMN_INTERNAL_PROVIDER_ID),
                browsable, null);
    }

    private static String string(Cursor cursor, String column) {
        int index = cursor.getColumnIndex(column);
        return index >= 0 && !cursor.isNull(index) ? cursor.getString(index) : null;
    }

    /** The row id in the TV provider, or -1 for a channel that was built and not read back. */
    public long getId() {
        return id;
    }

    public String getInternalProviderId() {
        return internalProviderId;
    }

    public boolean isBrowsable() {
        return browsable;
    }

    /** The logo to write to the channel's logo URI; null when none was set or the channel was read. */
    Bitmap getLogo() {
        // The library's getLogo(Context) loads a read channel's logo from the provider when asked;
        // this stub only hands back a bitmap given to the builder.
        return logo;
    }

    /** The values written to TvContract.Channels; the channel type is always TYPE_PREVIEW. */
    ContentValues toContentValues() {
        ContentValues values = new ContentValues();
        values.put(TvContract.Channels.COLUMN_TYPE, TvContract.Channels.TYPE_PREVIEW);
        values.put(TvContract.Channels.COLUMN_DISPLAY_NAME, displayName);
        values.put(TvContract.Channels.COLUMN_DESCRIPTION, description);
        values.put(TvContract.Channels.COLUMN_APP_LINK_INTENT_URI, appLinkIntentUri);
        values.put(TvContract.Channels.COLUMN_INTERNAL_PROVIDER_ID, internalProviderId);
        return values;
    }

    /** True when any value of update differs from this channel's value (the logo is not compared). */
    public boolean hasAnyUpdatedValues(PreviewChannel update) {
        // Every channel here carries all five columns, nulls included, so a value left unset on
        // update counts as changed when this channel has one; the library compares only the values
        // the update has set.
        ContentValues mine = toContentValues();
        ContentValues theirs = update.toContentValues();
        for (String key : theirs.keySet()) {
            if (!Objects.equals(mine.get(key), theirs.get(key))) {
                return true;
            }
        }
        return false;
    }

    public static final class Builder {
        private String displayName;
        private String description;
        private String appLinkIntentUri;
        private String internalProviderId;
        private Bitmap logo;

        public Builder() {
        }

        public Builder setDisplayName(CharSequence displayName) {
            this.displayName = displayName != null ? displayName.toString() : null;
            return this;
        }

        public Builder setDescription(CharSequence description) {
            this.description = description != null ? description.toString() : null;
            return this;
        }

        public Builder setAppLinkIntentUri(Uri appLinkIntentUri) {
            this.appLinkIntentUri = appLinkIntentUri != null ? appLinkIntentUri.toString() : null;
            return this;
        }

        public Builder setInternalProviderId(String internalProviderId) {
            this.internalProviderId = internalProviderId;
            return this;
        }

        public Builder setLogo(Bitmap logo) {
            this.logo = logo;
            return this;
        }

        public PreviewChannel build() {
            return new PreviewChannel(-1L, displayName, description, appLinkIntentUri, internalProviderId, false, logo);
        }
    }
}
