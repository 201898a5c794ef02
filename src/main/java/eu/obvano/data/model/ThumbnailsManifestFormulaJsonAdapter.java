/*
 * Converts ThumbnailsManifestFormula to and from JSON for Moshi, and all three of its properties
 * are required. fromJson reads the keys in any order into boxed locals and skips unknown ones.
 * Once the object is closed, it fails if interval, rows or columns never appeared. toJson writes
 * the three values back under the same names.
 */
package eu.obvano.data.model;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;
import java.io.IOException;
import java.util.Collections;

/**
 * Reads and writes ThumbnailsManifestFormula as a JSON object keyed by the names in options.
 */
public final class ThumbnailsManifestFormulaJsonAdapter extends JsonAdapter<ThumbnailsManifestFormula> {
    /**
     * The index order here fixes the case numbers in fromJson: interval is 0, rows 1, columns 2.
     */
    public final JsonReader.Options options = JsonReader.Options.of("interval", "rows", "columns");
    public final JsonAdapter<Long> longAdapter;
    /**
     * Looked up as the primitive Integer.TYPE and shared by rows and columns, so neither may be
     * null in the JSON.
     */
    public final JsonAdapter<Integer> intAdapter;

    public ThumbnailsManifestFormulaJsonAdapter(Moshi moshi) {
        longAdapter = moshi.adapter(Long.TYPE, Collections.emptySet(), "interval");
        intAdapter = moshi.adapter(Integer.TYPE, Collections.emptySet(), "rows");
    }

    @Override
    public ThumbnailsManifestFormula fromJson(JsonReader reader) throws IOException {
        reader.beginObject();
        // Locals start at null rather than a default because none of the three properties has one;
        // null after the loop means the key was absent.
        Long interval = null;
        Integer rows = null;
        Integer columns = null;
        while (reader.hasNext()) {
            switch (reader.selectName(options)) {
                case 0:
                    interval = longAdapter.fromJson(reader);
                    if (interval == null) {
                        throw Util.unexpectedNull("interval", "interval", reader);
                    }
                    break;
                case 1:
                    rows = intAdapter.fromJson(reader);
                    if (rows == null) {
                        throw Util.unexpectedNull("rows", "rows", reader);
                    }
                    break;
                case 2:
                    columns = intAdapter.fromJson(reader);
                    if (columns == null) {
                        throw Util.unexpectedNull("columns", "columns", reader);
                    }
                    break;
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    break;
            }
        }
        reader.endObject();
        // Example: {"interval": 10000, "rows": 5} reads fine up to here and then fails with
        // missingProperty for columns. With "columns": 5 added, it yields
        // ThumbnailsManifestFormula(10000, 5, 5).
        if (interval == null) {
            throw Util.missingProperty("interval", "interval", reader);
        }
        if (rows == null) {
            throw Util.missingProperty("rows", "rows", reader);
        }
        if (columns == null) {
            throw Util.missingProperty("columns", "columns", reader);
        }
        return new ThumbnailsManifestFormula(interval, rows, columns);
    }

    @Override
    public void toJson(JsonWriter writer, ThumbnailsManifestFormula value) throws IOException {
        // A null formula throws here; wrap the adapter with nullSafe() to write nullable formulas.
        if (value == null) {
            throw new NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("interval");
        longAdapter.toJson(writer, value.interval);
        writer.name("rows");
        intAdapter.toJson(writer, value.rows);
        writer.name("columns");
        intAdapter.toJson(writer, value.columns);
        writer.endObject();
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(ThumbnailsManifestFormula)";
    }
}
