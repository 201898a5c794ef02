/*
 * Reads and writes the two-key object that pairs a category with its recommendation rows. The work
 * is delegated: category goes to the adapter Moshi finds for Category, and the rows go to a List
 * adapter built from the RecommendationRow element type. Both keys are required, with a
 * present-but-null key and an absent key each raising its own error, and unknown keys are skipped.
 * The class's recommendations alias is never written.
 */
package eu.obvano.data.model;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;
import com.squareup.moshi.internal.Util;
import java.io.IOException;
import java.util.Collections;
import java.util.List;

/**
 * Reads and writes CategoryWithRecommendations (the answer of recommendation/get_category) as a JSON object keyed by
 * the names in options.
 */
public final class CategoryWithRecommendationsJsonAdapter extends JsonAdapter<CategoryWithRecommendations> {
    /** The index of each name is its case number in fromJson. */
    private final JsonReader.Options options = JsonReader.Options.of("category", "recommendation_rows");
    private final JsonAdapter<Category> categoryAdapter;
    private final JsonAdapter<List<RecommendationRow>> listOfRecommendationRowAdapter;

    public CategoryWithRecommendationsJsonAdapter(Moshi moshi) {
        categoryAdapter = moshi.adapter(Category.class, Collections.emptySet(), "category");
        // Types.newParameterizedType builds List<RecommendationRow> at runtime, because List.class
        // alone would lose the element type and Moshi could not pick an element adapter.
        listOfRecommendationRowAdapter = moshi.adapter(Types.newParameterizedType(List.class, RecommendationRow.class), Collections.emptySet(), "recommendationRows");
    }

    @Override
    public CategoryWithRecommendations fromJson(JsonReader reader) throws IOException {
        Category category = null;
        List<RecommendationRow> recommendationRows = null;
        reader.beginObject();
        while (reader.hasNext()) {
            switch (reader.selectName(options)) {
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    category = categoryAdapter.fromJson(reader);
                    if (category == null) {
                        throw Util.unexpectedNull("category", "category", reader);
                    }
                    break;
                case 1:
                    // An empty array passes and gives an empty list; only null is refused. Each
                    // element is read by the RecommendationRow adapter, and its errors propagate
                    // from here.
                    recommendationRows = listOfRecommendationRowAdapter.fromJson(reader);
                    if (recommendationRows == null) {
                        throw Util.unexpectedNull("recommendationRows", "recommendation_rows", reader);
                    }
                    break;
            }
        }
        reader.endObject();
        // This is checked after endObject so that key order does not matter:
        // {"recommendation_rows": []} with no category fails here.
        if (category == null) {
            throw Util.missingProperty("category", "category", reader);
        }
        if (recommendationRows == null) {
            throw Util.missingProperty("recommendationRows", "recommendation_rows", reader);
        }
        return new CategoryWithRecommendations(category, recommendationRows);
    }

    @Override
    public void toJson(JsonWriter writer, CategoryWithRecommendations value) throws IOException {
        if (value == null) {
            throw new NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("category");
        categoryAdapter.toJson(writer, value.category);
        writer.name("recommendation_rows");
        // The rows are written from the field, not from the recommendations getter, though both
        // return the same list.
        listOfRecommendationRowAdapter.toJson(writer, value.recommendationRows);
        writer.endObject();
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(CategoryWithRecommendations)";
    }
}
