/*
 * Persists one Provider as a Moshi JSON string under the "Provider" key of the given
 * SharedPreferences. Setting null clears the key, and a missing key reads back as null.
 */
package app.account;

import android.content.SharedPreferences;
import eu.obvano.data.model.Provider;
import eu.obvano.data.network.utils.ColorHexAdapter;
import eu.obvano.data.network.utils.ForceBooleanAdapter;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import java.io.IOException;

public final class SharedPrefsProviderStore implements ProviderStore {
    public final SharedPreferences prefs;
    public final JsonAdapter<Provider> adapter;

    public SharedPrefsProviderStore(final SharedPreferences prefs) {
        // The custom adapters are registered before build so the Provider adapter uses them for
        // the types they handle; the adapter is built once per store.
        final Moshi.Builder builder = new Moshi.Builder();
        builder.add(new ColorHexAdapter());
        builder.add(new ForceBooleanAdapter());
        final JsonAdapter adapter = builder.build().adapter(Provider.class);
        this.prefs = prefs;
        this.adapter = adapter;
    }

    @Override
    public final void setProvider(final Provider provider) {
        if (provider != null) {
            this.prefs.edit().putString("Provider", this.adapter.toJson(provider)).apply();
        }
        else {
            this.prefs.edit().remove("Provider").apply();
        }
    }

    @Override
    public final Provider get() throws IOException {
        final String string = this.prefs.getString("Provider", null);
        Provider fromJson;
        if (string != null) {
            // Malformed stored JSON surfaces here as an IOException from Moshi.
            fromJson = this.adapter.fromJson(string);
        }
        else {
            fromJson = null;
        }
        return fromJson;
    }
}
