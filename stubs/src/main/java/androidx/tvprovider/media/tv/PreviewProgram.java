// Stand-in for the unserved library androidx.tvprovider (androidx.tvprovider.media.tv.PreviewProgram):
// only the members that the app calls. A preview program is one row of android.media.tv.TvContract.PreviewPrograms.
package androidx.tvprovider.media.tv;

import android.content.ContentValues;
import android.database.Cursor;
import android.media.tv.TvContract;
import android.net.Uri;

import java.util.Objects;

public final class PreviewProgram {
    private final long id;
    private final ContentValues values;

    private PreviewProgram(long id, ContentValues values) {
        this.id = id;
        this.values = values;
    }

    /**
     * Reads the program at the cursor's current row. Every column the cursor holds, except _id, is
     * kept as a value, so a read program compares against a built one column by column.
     */
    public static PreviewProgram fromCursor(Cursor cursor) {
        // The library reads a fixed projection by position; this stub takes each column by its
        // name and by the cursor's own type for that cell.
        long id = -1L;
        ContentValues values = new ContentValues();
        for (int index = 0; index < cursor.getColumnCount(); index++) {
            String column = cursor.getColumnName(index);
            if (TvContract.PreviewPrograms._ID.equals(column)) {
                if (!cursor.isNull(index)) {
                    id = cursor.getLong(index);
                }
                continue;
            }
            switch (cursor.getType(index)) {
                case Cursor.FIELD_TYPE_NULL:
                    values.putNull(column);
                    break;
                case Cursor.FIELD_TYPE_INTEGER:
                    values.put(column, cursor.getLong(index));
                    break;
                case Cursor.FIELD_TYPE_FLOAT:
                    values.put(column, cursor.getDouble(index));
                    break;
                case Cursor.FIELD_TYPE_BLOB:
                    values.put(column, cursor.getBlob(index));
                    break;
                default:
                    values.put(column, cursor.getString(index));
                    break;
            }
        }
        return new PreviewProgram(id, values);
    }

    /** The row id in the TV provider, or -1 for a program that was built and not read back. */
    public long getId() {
        return id;
    }

    public String getInternalProviderId() {
        return values.getAsString(TvContract.PreviewPrograms.COLUMN_INTERNAL_PROVIDER_ID);
    }

    /** The values written to TvContract.PreviewPrograms. */
    ContentValues toContentValues() {
        return new ContentValues(values);
    }

    /**
     * True when any value set on update differs from this program's value for the same column.
     * Numbers are compared by value, so an int written and a long read back count as equal.
     */
    public boolean hasAnyUpdatedValues(PreviewProgram update) {
        for (String key : update.values.keySet()) {
            Object theirs = update.values.get(key);
            Object mine = values.get(key);
            // The library compares each value with Objects.deepEquals, type included; here numbers
            // compare on longValue alone, so Integer 2 and Long 2 match, and so do 2.5 and 2.
            if (theirs instanceof Number && mine instanceof Number) {
                if (((Number) theirs).longValue() != ((Number) mine).longValue()) {
                    return true;
                }
            } else if (!Objects.equals(mine, theirs)) {
                return true;
            }
        }
        return false;
    }

    public static final class Builder {
        private final ContentValues values = new ContentValues();

        public Builder() {
        }

        public Builder setChannelId(long channelId) {
            values.put(TvContract.PreviewPrograms.COLUMN_CHANNEL_ID, channelId);
            return this;
        }

        public Builder setInternalProviderId(String internalProviderId) {
            values.put(TvContract.PreviewPrograms.COLUMN_INTERNAL_PROVIDER_ID, internalProviderId);
            return this;
        }

        public Builder setTitle(String title) {
            values.put(TvContract.PreviewPrograms.COLUMN_TITLE, title);
            return this;
        }

        public Builder setType(int type) {
            values.put(TvContract.PreviewPrograms.COLUMN_TYPE, type);
            return this;
        }

        public Builder setDescription(String description) {
            values.put(TvContract.PreviewPrograms.COLUMN_SHORT_DESCRIPTION, description);
            return this;
        }

        public Builder setPosterArtAspectRatio(int ratio) {
            values.put(TvContract.PreviewPrograms.COLUMN_POSTER_ART_ASPECT_RATIO, ratio);
            return this;
        }

        public Builder setPosterArtUri(Uri posterArtUri) {
            values.put(TvContract.PreviewPrograms.COLUMN_POSTER_ART_URI, posterArtUri != null ? posterArtUri.toString() : null);
            return this;
        }

        public Builder setIntentUri(Uri intentUri) {
            values.put(TvContract.PreviewPrograms.COLUMN_INTENT_URI, intentUri != null ? intentUri.toString() : null);
            return this;
        }

        public Builder setStartTimeUtcMillis(long startTimeUtcMillis) {
            values.put(TvContract.PreviewPrograms.COLUMN_START_TIME_UTC_MILLIS, startTimeUtcMillis);
            return this;
        }

        public Builder setEndTimeUtcMillis(long endTimeUtcMillis) {
            values.put(TvContract.PreviewPrograms.COLUMN_END_TIME_UTC_MILLIS, endTimeUtcMillis);
            return this;
        }

        public Builder setDurationMillis(int durationMillis) {
            values.put(TvContract.PreviewPrograms.COLUMN_DURATION_MILLIS, durationMillis);
            return this;
        }

        public PreviewProgram build() {
            return new PreviewProgram(-1L, new ContentValues(values));
        }
    }
}
