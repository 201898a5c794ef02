package app.detail;

import android.content.Context;
import android.content.res.Resources;

import app.account.ProviderStore;
import br.yplay.yplaytv.R;
import eu.obvano.data.model.Provider;
import xe.n0_2;

/**
 * Holds the active provider as observable state and persists choices that differ from the built-in
 * default.
 */
public final class ProviderManager {
    public static ProviderManager instance;
    public final n0_2 providerState;
    public final Provider defaultProvider;
    public final ProviderStore preferences;

    public ProviderManager(final Context context, final ProviderStore preferences) {
        a9.f_2.f(context, "context");
        this.preferences = preferences;
        final Resources resources = context.getResources();
        // The default provider is assembled from app resources; 15 is passed as shown.
        Provider defaultProvider = new Provider(null, null, false, null, resources.getString(R.string.api_mw_base), resources.getInteger(R.integer.api_portal_id), resources.getString(R.string.api_csms_base), resources.getInteger(R.integer.api_mw_vendor_id), 15, null);
        this.defaultProvider = defaultProvider;
        // the multivendor build starts without a provider
        Object obj = null;
        // This compares two constant strings ignoring case, so it is always false and the stored
        // or default provider is always loaded.
        if (!se.o_2.b0("exampleGooglePlayStore", "multivendor", true)) {
            Provider storedProvider = preferences.get();
            // A stored provider wins over the default.
            obj = storedProvider != null ? storedProvider : defaultProvider;
        }
        n0_2 providerState = (n0_2) m0.i0_2.d(obj);
        this.providerState = providerState;
    }

    public final void setProvider(final Provider newProvider) {
        a9.f_2.f(newProvider, "newProvider");
        providerState.setValue(newProvider);
        // Choosing the default stores null, so later starts fall back to the default built from
        // resources.
        preferences.setProvider(a9.f_2.a(newProvider, defaultProvider) ? null : newProvider);
    }
}
