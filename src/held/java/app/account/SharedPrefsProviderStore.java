package app.account;

import android.content.SharedPreferences;
import eu.obvano.data.model.Provider;
import eu.obvano.data.network.utils.ColorHexAdapter;
import eu.obvano.data.network.utils.ForceBooleanAdapter;
import rc.d0_2;

public final class SharedPrefsProviderStore implements ProviderStore {
    public final SharedPreferences prefs;
    public final rc.r_2<Provider> adapter;

    public SharedPrefsProviderStore(final SharedPreferences prefs) {
        final d0_2.a_2 builder = new d0_2.a_2();
        builder.a(new ColorHexAdapter());
        builder.a(new ForceBooleanAdapter());
        final rc.r_2 adapter = new d0_2(builder).a(Provider.class);
        this.prefs = prefs;
        this.adapter = adapter;
    }

    @Override
    public final void setProvider(final Provider provider) {
        if (provider != null) {
            // Saved as JSON using the same color and boolean adapters as the network layer, so
            // reading it back needs matching adapters.
            this.prefs.edit().putString("Provider", this.adapter.e(provider)).apply();
        }
        else {
            this.prefs.edit().remove("Provider").apply();
        }
    }

    @Override
    public final Provider get() {
        final String string = this.prefs.getString("Provider", null);
        Provider fromJson;
        if (string != null) {
            fromJson = this.adapter.a(string);
        }
        else {
            fromJson = null;
        }
        return fromJson;
    }
}
