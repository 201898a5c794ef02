/*
 * Each pair converts one way for writing and back for reading, and null stays null in both
 * directions.
 */
package common;

import androidx.room.TypeConverter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * The Room type converters of AppDatabase: a Date is stored as its epoch milliseconds, a list of
 * ids as their comma-separated text, a list of texts joined by the unit separator (U+001F).
 */
public final class Converters {

    /**
     * A control character rarely occurs in text, so commas and spaces inside entries survive; an
     * entry that contains this character would split in two on reading.
     */
    private static final String SEPARATOR = "\u001f";

    @TypeConverter
    public Long dateToTimestamp(Date date) {
        return date == null ? null : date.getTime();
    }

    @TypeConverter
    public Date fromTimestamp(Long timestamp) {
        return timestamp == null ? null : new Date(timestamp);
    }

    @TypeConverter
    public String fromLongList(List<Long> ids) {
        if (ids == null) {
            return null;
        }
        StringBuilder text = new StringBuilder();
        // For example, [1, 2, 3] becomes "1,2,3". A comma goes before every id except the first.
        for (Long id : ids) {
            if (text.length() > 0) {
                text.append(',');
            }
            text.append(id);
        }
        return text.toString();
    }

    @TypeConverter
    public List<Long> toLongList(String text) {
        if (text == null) {
            return null;
        }
        // Text with no characters reads back as an empty list, which is what fromLongList writes
        // for one.
        if (text.isEmpty()) {
            return Collections.emptyList();
        }
        List<Long> ids = new ArrayList<>();
        // Each part is trimmed before parsing, so "1, 2" also reads as [1, 2]; a part that is not
        // a number throws NumberFormatException.
        for (String part : text.split(",")) {
            ids.add(Long.parseLong(part.trim()));
        }
        return ids;
    }

    @TypeConverter
    public String fromStringList(List<String> texts) {
        return texts == null ? null : String.join(SEPARATOR, texts);
    }

    @TypeConverter
    public List<String> toStringList(String text) {
        if (text == null) {
            return null;
        }
        if (text.isEmpty()) {
            return Collections.emptyList();
        }
        // The limit -1 keeps trailing empty entries, so a list ending in an empty text reads back
        // with the same length.
        return new ArrayList<>(Arrays.asList(text.split(SEPARATOR, -1)));
    }
}
