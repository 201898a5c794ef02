/*
 * Converts ThumbnailsManifest to and from JSON for Moshi. base_url and formula are required, while
 * timestamp is optional and falls back to 0. formula is read and written through the
 * ThumbnailsManifestFormula adapter that Moshi returns, so that adapter's required-field rules
 * apply to the nested object. Unknown keys are skipped, and toJson writes all three properties
 * back under the same names.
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
 * Reads and writes ThumbnailsManifest as a JSON object keyed by the names in options.
 */
public final class ThumbnailsManifestJsonAdapter extends JsonAdapter<ThumbnailsManifest> {
    public final JsonReader.Options options = JsonReader.Options.of("base_url", "formula", "timestamp");
    public final JsonAdapter<String> stringAdapter;
    /**
     * Fetched from Moshi by class, so whatever adapter Moshi has registered for
     * ThumbnailsManifestFormula handles the nested formula object.
     */
    public final JsonAdapter<ThumbnailsManifestFormula> thumbnailsManifestFormulaAdapter;
    public final JsonAdapter<Long> longAdapter;

    public ThumbnailsManifestJsonAdapter(Moshi moshi) {
        stringAdapter = moshi.adapter(String.class, Collections.emptySet(), "baseUrl");
        thumbnailsManifestFormulaAdapter = moshi.adapter(ThumbnailsManifestFormula.class, Collections.emptySet(), "formula");
        longAdapter = moshi.adapter(Long.TYPE, Collections.emptySet(), "timestamp");
    }

    @Override
    public ThumbnailsManifest fromJson(JsonReader reader) throws IOException {
        reader.beginObject();
        String baseUrl = null;
        ThumbnailsManifestFormula formula = null;
        // timestamp starts at 0, the Kotlin default, so an absent key yields 0; baseUrl and
        // formula start at null and must be set by the loop.
        Long timestamp = 0L;
        while (reader.hasNext()) {
            switch (reader.selectName(options)) {
                case 0:
                    baseUrl = stringAdapter.fromJson(reader);
                    // The String adapter passes a JSON null through as null, so this check is what
                    // rejects "base_url": null.
                    if (baseUrl == null) {
                        throw Util.unexpectedNull("baseUrl", "base_url", reader);
                    }
                    break;
                case 1:
                    formula = thumbnailsManifestFormulaAdapter.fromJson(reader);
                    if (formula == null) {
                        throw Util.unexpectedNull("formula", "formula", reader);
                    }
                    break;
                case 2:
                    timestamp = longAdapter.fromJson(reader);
                    if (timestamp == null) {
                        throw Util.unexpectedNull("timestamp", "timestamp", reader);
                    }
                    break;
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    break;
            }
        }
        reader.endObject();
        // Example: an object with base_url and formula but no timestamp builds a manifest whose
        // timestamp is 0. Without formula, it fails with missingProperty below.
        if (baseUrl == null) {
            throw Util.missingProperty("baseUrl", "base_url", reader);
        }
        if (formula == null) {
            throw Util.missingProperty("formula", "formula", reader);
        }
        return new ThumbnailsManifest(baseUrl, formula, timestamp);
    }

    @Override
    public void toJson(JsonWriter writer, ThumbnailsManifest value) throws IOException {
        if (value == null) {
            throw new NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("base_url");
        stringAdapter.toJson(writer, value.baseUrl);
        writer.name("formula");
        thumbnailsManifestFormulaAdapter.toJson(writer, value.formula);
        writer.name("timestamp");
        // timestamp has no @JvmField, so it is read through its Kotlin getter rather than as a
        // field.
        longAdapter.toJson(writer, value.getTimestamp());
        writer.endObject();
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(ThumbnailsManifest)";
    }
}
