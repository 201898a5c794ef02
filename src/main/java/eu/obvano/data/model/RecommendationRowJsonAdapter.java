/*
 * Converts between a JSON object and a RecommendationRow, with the constructor fetching one
 * delegate per property type from the given Moshi. fromJson requires only id and leaves the six
 * other properties null when absent. It hands the recommendations array to a list adapter that
 * decodes each element with Recommendation's own adapter. toJson writes the seven properties back
 * in options order.
 */
package eu.obvano.data.model;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;
import java.io.IOException;
import java.util.Collections;
import com.squareup.moshi.Types;
import java.util.List;
import content.RowType;
import domain.RowStyle;

/**
 * Reads and writes RecommendationRow as a JSON object keyed by the names in options; RowType goes through RecommendationRowTypeAdapter.
 */
public final class RecommendationRowJsonAdapter extends JsonAdapter<RecommendationRow> {
    /** The index of each name is its case number in fromJson. */
    private final JsonReader.Options options = JsonReader.Options.of("id", "title", "row_type", "row_style", "channel_id", "default_focus", "recommendations");
    private final JsonAdapter<Long> longAdapter;
    private final JsonAdapter<String> stringAdapter;
    private final JsonAdapter<RowType> rowTypeAdapter;
    private final JsonAdapter<RowStyle> rowStyleAdapter;
    private final JsonAdapter<Long> nullableLongAdapter;
    private final JsonAdapter<Integer> nullableIntAdapter;
    private final JsonAdapter<List<Recommendation>> listOfRecommendationAdapter;

    public RecommendationRowJsonAdapter(Moshi moshi) {
        longAdapter = moshi.adapter(Long.TYPE, Collections.emptySet(), "id");
        stringAdapter = moshi.adapter(String.class, Collections.emptySet(), "title");
        rowTypeAdapter = moshi.adapter(RowType.class, Collections.emptySet(), "rowType");
        rowStyleAdapter = moshi.adapter(RowStyle.class, Collections.emptySet(), "rowStyle");
        nullableLongAdapter = moshi.adapter(Long.class, Collections.emptySet(), "channelId");
        nullableIntAdapter = moshi.adapter(Integer.class, Collections.emptySet(), "defaultFocus");
        listOfRecommendationAdapter = moshi.adapter(Types.newParameterizedType(List.class, Recommendation.class), Collections.emptySet(), "recommendations");
    }

    @Override
    public RecommendationRow fromJson(JsonReader reader) throws IOException {
        // id starts as null, not 0L, because RecommendationRow gives it no default; a null after
        // the loop is how an absent key is detected.
        Long id = null;
        String title = null;
        RowType rowType = null;
        RowStyle rowStyle = null;
        Long channelId = null;
        Integer defaultFocus = null;
        List<Recommendation> recommendations = null;
        reader.beginObject();
        while (reader.hasNext()) {
            switch (reader.selectName(options)) {
                // selectName leaves an unknown key unconsumed, so skipName and skipValue drop both
                // the name and its value.
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    id = longAdapter.fromJson(reader);
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader);
                    }
                    break;
                case 1:
                    title = stringAdapter.fromJson(reader);
                    break;
                case 2:
                    rowType = rowTypeAdapter.fromJson(reader);
                    break;
                case 3:
                    rowStyle = rowStyleAdapter.fromJson(reader);
                    break;
                case 4:
                    channelId = nullableLongAdapter.fromJson(reader);
                    break;
                case 5:
                    defaultFocus = nullableIntAdapter.fromJson(reader);
                    break;
                case 6:
                    // A JSON null here leaves recommendations null rather than empty, so callers
                    // must handle both cases.
                    recommendations = listOfRecommendationAdapter.fromJson(reader);
                    break;
            }
        }
        reader.endObject();
        // A present id that decodes to null already failed inside the loop, so only an id that
        // never appeared reaches this check.
        if (id == null) {
            throw Util.missingProperty("id", "id", reader);
        }
        // The call is positional, in the order of RecommendationRow's constructor; the check above
        // means unboxing id can't meet null.
        return new RecommendationRow(id, title, rowType, rowStyle, channelId, defaultFocus, recommendations);
    }

    @Override
    public void toJson(JsonWriter writer, RecommendationRow value) throws IOException {
        // A null row is refused; Moshi's nullSafe() wrapper is how a nullable row is written as
        // JSON null.
        if (value == null) {
            throw new NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("id");
        longAdapter.toJson(writer, value.id);
        writer.name("title");
        stringAdapter.toJson(writer, value.title);
        writer.name("row_type");
        rowTypeAdapter.toJson(writer, value.rowType);
        writer.name("row_style");
        rowStyleAdapter.toJson(writer, value.rowStyle);
        writer.name("channel_id");
        nullableLongAdapter.toJson(writer, value.channelId);
        writer.name("default_focus");
        nullableIntAdapter.toJson(writer, value.defaultFocus);
        // The list adapter writes each element through the Recommendation adapter, so the output
        // nests full recommendation objects.
        writer.name("recommendations");
        listOfRecommendationAdapter.toJson(writer, value.recommendations);
        writer.endObject();
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(RecommendationRow)";
    }
}
