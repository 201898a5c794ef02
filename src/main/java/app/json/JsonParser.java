/*
 * Only a holder: the Moshi given at construction stays in the final field moshi.
 */
package app.json;

import com.squareup.moshi.Moshi;

/**
 * Holds the app's Moshi instance for the code that parses JSON with it.
 */
public final class JsonParser {
    public final Moshi moshi;

    public JsonParser(Moshi moshi) {
        this.moshi = moshi;
    }
}
