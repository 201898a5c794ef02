/*
 * Holds only Factory; the private constructor rules out instances, and Factory keeps no state, so
 * one instance can go into any Moshi.Builder.
 */
package app.json;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Set;

/**
 * The app's Moshi adapters. MoshiProvider adds {@link Factory} among the named adapters; no caller shows a type
 * that it alone serves, so it defers every type to the adapters added after it and to Moshi's built-in ones.
 */
public final class JsonAdapters {
    private JsonAdapters() {
    }

    public static final class Factory implements JsonAdapter.Factory {
        @Override
        public JsonAdapter<?> create(Type type, Set<? extends Annotation> annotations, Moshi moshi) {
            // The same null for every type and annotation set, whichever Moshi asks.
            return null;
        }
    }
}
