/*
 * Wraps another Moshi adapter so that JSON null becomes Java null in both directions, and only
 * non-null values ever reach the delegate.
 */
package app.adapters;

import java.io.IOException;

import javax.annotation.Nullable;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;

public final class NullSafeAdapter<T> extends JsonAdapter<T> {
    public final JsonAdapter<T> delegate;

    public NullSafeAdapter(JsonAdapter<T> delegate) {
        this.delegate = delegate;
    }

    @Nullable
    @Override
    public final T fromJson(JsonReader reader) throws IOException {
        // NULL is the peeked null token
        if (reader.peek() == JsonReader.Token.NULL) {
            // Consumes the null token so the reader moves past it; returning without reading it
            // would leave the stream still positioned on the null.
            reader.nextNull();
            return null;
        } else {
            return this.delegate.fromJson(reader);
        }
    }

    @Override
    public final void toJson(JsonWriter writer, @Nullable T value) throws IOException {
        if (value == null) {
            writer.nullValue();
        } else {
            this.delegate.toJson(writer, value);
        }
    }

    @Override
    public final String toString() {
        return this.delegate + ".nullSafe()";
    }
}
