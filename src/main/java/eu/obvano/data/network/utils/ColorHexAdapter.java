/*
 * Converts colors between JSON strings and integer color values for ColorHex-qualified properties.
 * Reading peeks the token, maps it through the branch table, and parses strings with Android's
 * Color.parseColor. Writing formats the color as a six-digit uppercase hex string.
 */
package eu.obvano.data.network.utils;

import android.graphics.Color;

import com.squareup.moshi.JsonDataException;

import com.squareup.moshi.FromJson;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonReader.Token;
import com.squareup.moshi.ToJson;

public final class ColorHexAdapter {
    @ColorHex
    @FromJson
    public final Integer fromJson(JsonReader reader) throws java.io.IOException {
        Token token = reader.peek();
        // null stands for no token
        int branch = token == null ? -1 : WhenMappings.BRANCHES[token.ordinal()];
        Integer color;
        Integer code;
        if (branch == 2) {
            // An unrecognised string makes Color.parseColor throw IllegalArgumentException, which
            // is not caught here.
            code = Color.parseColor(reader.nextString());
            color = code;
        } else {
            // Any other token, such as a number, is rejected rather than coerced.
            if (branch != 1) {
                throw new JsonDataException("Is neither STRING, nor NULL");
            }

            reader.nextNull();
            color = null;
        }

        return color;
    }

    @ToJson
    public final String toJson(@ColorHex Integer colorCode) {
        // Masking with 0xFFFFFF drops the alpha byte, so opaque red 0xFFFF0000 is written as
        // "#FF0000" and transparency is lost. A null color writes JSON null.
        return colorCode == null ? null : String.format("#%06X", (int)(16777215 & colorCode));
    }

    public static final class WhenMappings {
        public static final int[] BRANCHES;

        static {
            // Token ordinal -> branch: NULL (8) -> 1, STRING (5) -> 2
            int[] branches = new int[Token.values().length];
            // Entries left at 0 match no branch, so fromJson throws for those tokens.
            branches[8] = 1;
            branches[5] = 2;
            BRANCHES = branches;
        }
    }
}
