/*
 * Maps recommendation row names to RowType singletons and wraps any other value in a
 * CustomRowType. Writing emits the type's value, or null.
 */
package eu.obvano.data.network.utils;

import kotlin.jvm.internal.Intrinsics;

import com.squareup.moshi.FromJson;
import com.squareup.moshi.ToJson;

import content.RowType;

public final class RecommendationRowTypeAdapter {
    @FromJson
    public final RowType fromJson(String json) {
        // Comparison is exact and case-sensitive. Anything but the two known names, including
        // null, is wrapped in a new CustomRowType.
        return Intrinsics.areEqual(json, "continue watching") ? RowType.ContinueWatchingRowType.INSTANCE : (Intrinsics.areEqual(json, "my list") ? RowType.MyListRowType.INSTANCE : (RowType)(new RowType.CustomRowType(json)));
    }

    @ToJson
    public final String toJson(RowType recommendationRowType) {
        return recommendationRowType != null ? recommendationRowType.getValue() : null;
    }
}
